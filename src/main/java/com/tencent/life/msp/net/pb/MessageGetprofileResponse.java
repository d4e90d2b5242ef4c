/*
 * Defines an immutable protobuf-lite message with one optional string field, number 1, along with
 * the builder that creates it and a read interface that both implement. Bytes come in through the
 * parseFrom and parseDelimitedFrom entry points, which feed Builder.mergeFrom and then call
 * buildParsed; code-built values go through setResult and then build. Output goes through
 * getSerializedSize and writeTo. In both classes, bit 1 of bitField0_ records presence, and
 * buildPartial carries that bit and the field object across. The field is held as either a String
 * or a ByteString and is converted lazily to whichever form a caller needs.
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
 * Holder with a private constructor, so it serves only as a namespace for the message type and its
 * interface.
 */
public final class MessageGetprofileResponse {
    private MessageGetprofileResponse() {
    }

    /**
     * Empty because the message declares no extensions, so there is nothing to add to the
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * result is the URL of the account's avatar.
     */
    public static final class Message_GetProfile extends GeneratedMessageLite implements Message_GetProfileOrBuilder {
        /**
         * On the wire this length-delimited field has tag (1 << 3) | 2 = 10, the value
         * Builder.mergeFrom switches on.
         */
        public static final int RESULT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty instance, built with the constructor that bypasses the builder. The static
         * block below sets result_ to "", and bitField0_ stays 0, so hasResult() is false and the
         * instance encodes to zero bytes.
         */
        private static final Message_GetProfile defaultInstance = new Message_GetProfile(true);
        /**
         * Bit 1 records that result was set or parsed. An explicitly set empty string still has
         * the bit set and is still written.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString; getResult and getResultBytes store whichever form
         * they produce so later calls skip the conversion.
         */
        private Object result_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * A value of -1 means not yet computed. A built message is not changed afterwards, so the
         * first computed size stays valid.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Runs after the field initializer above, so defaultInstance already exists when its
            // fields are filled in.
            defaultInstance.initFields();
        }

        private Message_GetProfile(boolean noInit) {
        }

        /**
         * Used only by buildPartial, which assigns every field itself, so initFields is not needed
         * on this path.
         */
        private Message_GetProfile(Builder builder) {
            super(builder);
        }

        public static Message_GetProfile getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Message_GetProfile getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Decodes stored bytes as UTF-8. The String replaces the bytes only when they are valid
         * UTF-8, so malformed input keeps its original bytes for getResultBytes and writeTo, and
         * each later call decodes again.
         */
        @Override
        public String getResult() {
            Object ref = this.result_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.result_ = s;
            }
            return s;
        }

        /**
         * Encodes a String value to UTF-8 once and caches the ByteString, so getSerializedSize and
         * writeTo do not encode it twice.
         */
        private ByteString getResultBytes() {
            Object ref = this.result_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.result_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            this.result_ = "";
        }

        /**
         * No field is required, so the computed answer is always true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size before writing; on first computation, getResultBytes
            // also leaves result_ in byte form for the write below.
            getSerializedSize();
            // Writes only when the has-bit is set, so an unset field contributes no bytes.
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getResultBytes());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Example: a 20-byte UTF-8 value costs 1 tag byte + 1 length byte + 20 = 22 bytes.
                size += CodedOutputStream.computeBytesSize(1, getResultBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload merges into a fresh builder and finishes with buildParsed. There
         * are no required fields here, so only malformed or unreadable input makes these fail.
         */
        public static Message_GetProfile parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_GetProfile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_GetProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_GetProfile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_GetProfile parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_GetProfile parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_GetProfile parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_GetProfile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Reads a varint length prefix and then that many bytes. Returns null instead of throwing
         * when mergeDelimitedFrom reports that the stream was already at its end.
         */
        public static Message_GetProfile parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_GetProfile parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
        public static Builder newBuilder(Message_GetProfile prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart with its own bitField0_ and result_. It implements the same read
         * interface, so callers can query a builder or a message the same way.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Message_GetProfile, Builder> implements Message_GetProfileOrBuilder {
            private int bitField0_;
            private Object result_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.result_ = "";
                this.bitField0_ = 0;
                return this;
            }

            /**
             * Snapshots the current state into a message and merges it into a new builder. Because
             * mergeFrom skips unset fields, the has-bit carries over unchanged.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Message_GetProfile getDefaultInstanceForType() {
                return Message_GetProfile.getDefaultInstance();
            }

            /**
             * Throws the unchecked exception from newUninitializedMessageException if the result
             * is not initialized. Here isInitialized returns true, so that branch is not taken.
             */
            @Override
            public Message_GetProfile build() {
                Message_GetProfile result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Same check as build, but converts the failure to the checked
             * InvalidProtocolBufferException that the parse entry points declare.
             */
            private Message_GetProfile buildParsed() throws InvalidProtocolBufferException {
                Message_GetProfile result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public Message_GetProfile buildPartial() {
                // Copies result_ even when its bit is clear. String and ByteString are immutable,
                // so builder and message can share the object, and later builder edits only
                // replace the builder's reference.
                Message_GetProfile result = new Message_GetProfile(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.result_ = this.result_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(Message_GetProfile other) {
                // The identity check against the shared empty instance skips the field checks,
                // since that instance has nothing set.
                if (other == Message_GetProfile.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Reads tags until readTag returns 0 at end of input. Tag 10 is field 1; a
                // repeated field 1 overwrites the earlier value, so the last occurrence wins.
                // Other tags go to parseUnknownField, which skips them; it returns false on an
                // end-group tag, which ends the merge.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.result_ = input.readBytes();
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
            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Decodes stored bytes once and keeps the resulting String, so later reads and the
             * next buildPartial see the String form.
             */
            @Override
            public String getResult() {
                Object ref = this.result_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.result_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setResult(String value) {
                // Null is rejected with NullPointerException; an empty string is accepted and sets
                // the has-bit.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.result_ = value;
                return this;
            }

            public Builder clearResult() {
                // -2 is ~1, so only bit 1 is cleared; the value goes back to the default
                // instance's "", which initFields set.
                this.bitField0_ &= -2;
                this.result_ = Message_GetProfile.getDefaultInstance().getResult();
                return this;
            }

            /**
             * Package-private raw-bytes setter with no null check; the bytes are decoded only when
             * a getter reads them.
             */
            void setResult(ByteString value) {
                this.bitField0_ |= 1;
                this.result_ = value;
            }
        }
    }

    /**
     * Read view implemented by both the message and its builder.
     */
    public interface Message_GetProfileOrBuilder extends MessageLiteOrBuilder {
        boolean hasResult();

        String getResult();
    }
}
