/*
 * Defines a protobuf-lite request message carrying one required string, the account (field 1),
 * together with its builder. A builder collects the account through setAccount or by parsing tag
 * 10 from the wire. buildPartial then copies the value and its presence bit into a message.
 * Because the field is required, build and each parse method throw when the account was never set,
 * and isInitialized on both the message and the builder reports that. The message encodes the
 * field only when it is set and caches its size and initialized state.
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
 * Holder class with a private constructor that groups the request message, its builder and their
 * shared read interface.
 */
public final class MessageGetprofileRequest {
    private MessageGetprofileRequest() {
    }

    /**
     * Empty, since the message declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class Message_GetProfile_Request extends GeneratedMessageLite implements Message_GetProfile_RequestOrBuilder {
        /**
         * Field number for account. With wire type 2 for length-delimited data it forms tag 10 (1
         * shifted left by 3, ORed with 2), which the parser matches.
         */
        public static final int ACCOUNT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Empty shared instance. The static block sets account to the empty string while the
         * presence bit stays 0, so this instance fails isInitialized.
         */
        private static final Message_GetProfile_Request defaultInstance = new Message_GetProfile_Request(true);
        /**
         * Bit 1 marks account as set; it is the only presence bit used.
         */
        private int bitField0_;
        /**
         * Holds a String or a ByteString that the getters convert lazily.
         */
        private Object account_;
        /**
         * -1 unknown, 0 account missing, 1 complete.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private Message_GetProfile_Request(boolean noInit) {
        }

        private Message_GetProfile_Request(Builder builder) {
            super(builder);
        }

        public static Message_GetProfile_Request getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Message_GetProfile_Request getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasAccount() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getAccount() {
            Object ref = this.account_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // Parsed bytes are decoded on each call until they prove to be valid UTF-8, and only
            // then is the String kept. Invalid bytes stay as they were, so re-encoding sends them
            // back unchanged.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.account_ = s;
            }
            return s;
        }

        /**
         * Encodes a String value once and stores the ByteString, so the size pass and the write
         * pass use the same bytes.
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

        private void initFields() {
            this.account_ = "";
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // Account is required. Without its bit, 0 is cached and false returned, which makes
            // build throw UninitializedMessageException and the parse methods throw
            // InvalidProtocolBufferException. An empty string that was set explicitly still counts
            // as present.
            if (!hasAccount()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache, which also converts the account to bytes, before writing.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getAccountBytes());
            }
        }

        @Override
        public int getSerializedSize() {
            // Example: account "u1" gives 1 tag byte, 1 length byte and 2 data bytes, so 4. With
            // no account set the size is 0, though build refuses such a message.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getAccountBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parse variant fills a fresh builder and ends in buildParsed, so input lacking field
         * 1 fails with InvalidProtocolBufferException instead of returning an incomplete request.
         */
        public static Message_GetProfile_Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_GetProfile_Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_GetProfile_Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_GetProfile_Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_GetProfile_Request parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_GetProfile_Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_GetProfile_Request parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_GetProfile_Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Returns null when the stream ends before a length prefix is read. Otherwise it reads one
         * length-prefixed message and applies the same account check.
         */
        public static Message_GetProfile_Request parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_GetProfile_Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
         * Copies the prototype's account into a new builder, but only if it is set.
         */
        public static Builder newBuilder(Message_GetProfile_Request prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for the request. Unlike a built message it may lack the account; only build and
         * buildParsed enforce the requirement.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Message_GetProfile_Request, Builder> implements Message_GetProfile_RequestOrBuilder {
            private int bitField0_;
            private Object account_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Clears base state, then resets account and its bit, so the builder starts unset
                // again.
                super.clear();
                this.account_ = "";
                this.bitField0_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                // Uses buildPartial, so cloning a builder that lacks the account does not throw.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Message_GetProfile_Request getDefaultInstanceForType() {
                return Message_GetProfile_Request.getDefaultInstance();
            }

            @Override
            public Message_GetProfile_Request build() {
                Message_GetProfile_Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Parse-path build that converts the missing-account failure to the checked
             * InvalidProtocolBufferException.
             */
            private Message_GetProfile_Request buildParsed() throws InvalidProtocolBufferException {
                Message_GetProfile_Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public Message_GetProfile_Request buildPartial() {
                // The account reference is copied even when its bit is unset, in which case it is
                // the default empty string; the presence bit is copied separately.
                Message_GetProfile_Request result = new Message_GetProfile_Request(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.account_ = this.account_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(Message_GetProfile_Request other) {
                // The default instance has nothing set, so the identity check returns early.
                if (other == Message_GetProfile_Request.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAccount()) {
                    setAccount(other.getAccount());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Lets callers test completeness before build without catching its exception.
                return hasAccount();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // The loop ends at tag 0, the end of input. A repeated tag 10 overwrites the
                    // earlier account, so the last one wins, and the raw bytes stay undecoded
                    // until read.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.account_ = input.readBytes();
                            break;
                        }
                        default:
                            // Skips fields with other tags. An end-group tag makes
                            // parseUnknownField return false and stops parsing.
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

            @Override
            public String getAccount() {
                Object ref = this.account_;
                // Decodes the bytes and stores the String whether or not they are valid UTF-8.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.account_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setAccount(String value) {
                // Null is refused with NullPointerException, since the getters expect the field to
                // be a String or a ByteString.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.account_ = value;
                return this;
            }

            public Builder clearAccount() {
                // -2 clears only bit 1. The value returns to the default instance's empty string,
                // and build will throw until a new account is set.
                this.bitField0_ &= -2;
                this.account_ = Message_GetProfile_Request.getDefaultInstance().getAccount();
                return this;
            }

            /**
             * Package-private setter that stores raw bytes with no null or UTF-8 check and marks
             * the account present.
             */
            void setAccount(ByteString value) {
                this.bitField0_ |= 1;
                this.account_ = value;
            }
        }
    }

    /**
     * Read interface shared by the request and its builder, so code can check for and read the
     * account from either.
     */
    public interface Message_GetProfile_RequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasAccount();

        String getAccount();
    }
}
