/*
 * Defines an immutable protobuf-lite request message with a required string account (field 1) and
 * an optional int32 lastTime (field 2), plus the builder that assembles or parses it and a read
 * interface both share. Callers fill the builder with setAccount and setLastTime, then call build,
 * which throws if account is missing. Parsing goes through mergeFrom and buildParsed, which raise
 * InvalidProtocolBufferException in the same case. In both classes bitField0_ uses bit 1 for
 * account and bit 2 for lastTime, and buildPartial copies both bits and values. The encoding emits
 * only fields whose bit is set.
 */
package com.tencent.life.msp.net.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder with a private constructor; it serves only as a namespace for the message type and its
 * interface.
 */
public final class MessageListmessageRequest {
    private MessageListmessageRequest() {
    }

    /**
     * Empty because the message declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * lastTime is left unset on the first poll, which asks for every message.
     */
    public static final class Message_ListMessage_Request extends GeneratedMessageLite implements Message_ListMessage_RequestOrBuilder {
        /**
         * Wire tags are (1 << 3) | 2 = 10 for the length-delimited account and (2 << 3) | 0 = 16
         * for the varint lastTime; Builder.mergeFrom switches on these values.
         */
        public static final int ACCOUNT_FIELD_NUMBER = 1;
        public static final int LASTTIME_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty instance. After the static block, account_ is "", lastTime_ is 0 and no
         * bits are set, so isInitialized() on it returns false because account is required.
         */
        private static final Message_ListMessage_Request defaultInstance = new Message_ListMessage_Request(true);
        /**
         * Bit 1 means account is present and bit 2 means lastTime is present. An explicit
         * setLastTime(0) sets bit 2, so 0 is then written even though it equals the default.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString and is swapped to whichever form getAccount or
         * getAccountBytes last produced.
         */
        private Object account_;
        /**
         * An unset lastTime reads as 0, the same as an explicit 0; only hasLastTime tells the two
         * apart.
         */
        private int lastTime_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private Message_ListMessage_Request(boolean noInit) {
        }

        /**
         * Used only by buildPartial, which assigns every field itself.
         */
        private Message_ListMessage_Request(Builder builder) {
            super(builder);
        }

        public static Message_ListMessage_Request getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Message_ListMessage_Request getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasAccount() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Decodes stored bytes as UTF-8. The String is cached only when the bytes are valid UTF-8,
         * so malformed input keeps its raw bytes for re-encoding and is decoded again on each
         * call.
         */
        @Override
        public String getAccount() {
            Object ref = this.account_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.account_ = s;
            }
            return s;
        }

        /**
         * Encodes a String account once and caches the bytes for getSerializedSize and writeTo.
         */
        private ByteString getAccountBytes() {
            Object ref = this.account_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.account_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasLastTime() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getLastTime() {
            return this.lastTime_;
        }

        private void initFields() {
            this.account_ = "";
            this.lastTime_ = 0;
        }

        /**
         * account is required. Without bit 1, 0 is cached and build or buildParsed fails. lastTime
         * may be absent.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasAccount()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size before the writes; on first computation, getAccountBytes leaves
            // account_ in byte form for reuse below.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getAccountBytes());
            }
            // Written only when bit 2 is set. A negative int32 is sign-extended to a ten-byte
            // varint after its tag byte.
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.lastTime_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Example: account "abc" plus lastTime 0 gives 1 tag + 1 length + 3 = 5 for field 1
            // and 1 tag + 1 value byte = 2 for field 2, 7 bytes in all.
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getAccountBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.lastTime_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            // Hands Java serialization to the replacement object supplied by the superclass.
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload merges into a fresh builder and finishes with buildParsed, so
         * input that lacks account fails with InvalidProtocolBufferException instead of yielding a
         * partial message.
         */
        public static Message_ListMessage_Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_ListMessage_Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_ListMessage_Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_ListMessage_Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_ListMessage_Request parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_ListMessage_Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_ListMessage_Request parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_ListMessage_Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Reads a varint length prefix and then that many bytes; returns null when
         * mergeDelimitedFrom reports the stream was already at its end.
         */
        public static Message_ListMessage_Request parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_ListMessage_Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields whose has-bit is set in the prototype.
         */
        public static Builder newBuilder(Message_ListMessage_Request prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart with its own bits and values; buildPartial turns it into an
         * immutable message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Message_ListMessage_Request, Builder> implements Message_ListMessage_RequestOrBuilder {
            private int bitField0_;
            private Object account_ = "";
            private int lastTime_;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.account_ = "";
                this.lastTime_ = 0;
                this.bitField0_ = 0;
                return this;
            }

            /**
             * Snapshots the state into a message and merges it into a new builder; unset fields
             * are skipped by mergeFrom, so both has-bits carry over unchanged.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Message_ListMessage_Request getDefaultInstanceForType() {
                return Message_ListMessage_Request.getDefaultInstance();
            }

            /**
             * Throws the unchecked exception from newUninitializedMessageException when account
             * has not been set.
             */
            @Override
            public Message_ListMessage_Request build() {
                Message_ListMessage_Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check as build, but converts the failure to the checked
             * InvalidProtocolBufferException that the parse entry points declare.
             */
            private Message_ListMessage_Request buildParsed() throws InvalidProtocolBufferException {
                Message_ListMessage_Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public Message_ListMessage_Request buildPartial() {
                // Copies both values even when their bits are clear. The account object is
                // immutable, so the builder and message can share it.
                Message_ListMessage_Request result = new Message_ListMessage_Request(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.account_ = this.account_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.lastTime_ = this.lastTime_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only fields set in other. Example: a builder with lastTime 5 merged with
             * a message carrying only account "a" ends with account "a" and lastTime 5.
             */
            @Override
            public Builder mergeFrom(Message_ListMessage_Request other) {
                // The identity check against the shared empty instance skips the field checks,
                // since that instance has nothing set.
                if (other == Message_ListMessage_Request.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAccount()) {
                    setAccount(other.getAccount());
                }
                if (other.hasLastTime()) {
                    setLastTime(other.getLastTime());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Same rule as the message but not cached, because the builder can still change.
                return hasAccount();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Reads tags until readTag returns 0 at end of input. A repeated field overwrites
                // the earlier value. A field sent with the wrong wire type, such as field 2 as tag
                // 18, falls to parseUnknownField and is skipped, leaving lastTime unset. A false
                // return from parseUnknownField (end-group tag) ends the merge.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.account_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 2;
                            this.lastTime_ = input.readInt32();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            @Override
            public boolean hasAccount() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Decodes stored bytes once and keeps the String for later reads and the next
             * buildPartial.
             */
            @Override
            public String getAccount() {
                Object ref = this.account_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.account_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setAccount(String value) {
                // Null is rejected; an empty string is accepted and still sets bit 1.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.account_ = value;
                return this;
            }

            public Builder clearAccount() {
                // -2 is ~1, so only bit 1 is cleared and account returns to the default ""; build
                // fails until account is set again.
                this.bitField0_ &= -2;
                this.account_ = Message_ListMessage_Request.getDefaultInstance().getAccount();
                return this;
            }

            /**
             * Package-private raw-bytes setter with no null check; the bytes are decoded only when
             * a getter reads them.
             */
            void setAccount(ByteString value) {
                this.bitField0_ |= 1;
                this.account_ = value;
            }

            @Override
            public boolean hasLastTime() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getLastTime() {
                return this.lastTime_;
            }

            /**
             * Accepts any int, including 0 and negatives, and sets bit 2 each time.
             */
            public Builder setLastTime(int value) {
                this.bitField0_ |= 2;
                this.lastTime_ = value;
                return this;
            }

            public Builder clearLastTime() {
                // -3 is ~2, so only bit 2 is cleared and the value returns to 0.
                this.bitField0_ &= -3;
                this.lastTime_ = 0;
                return this;
            }
        }
    }

    /**
     * Read view implemented by both the message and its builder.
     */
    public interface Message_ListMessage_RequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasAccount();

        String getAccount();

        boolean hasLastTime();

        int getLastTime();
    }
}
