/*
 * Defines a protobuf-lite message with one optional boolean at field 1, its Builder, and a
 * read-only interface that both implement. Each parseFrom overload merges the input into a new
 * Builder and finishes with buildParsed. Callers build messages with newBuilder, setResult and
 * build. Bit 0 of bitField0_ records whether the field was set, on both the message and the
 * Builder, and buildPartial copies that bit across. The built message caches its initialization
 * check and its encoded size.
 */
package com.tencent.life.msp.net.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class MessageLoginResponse {
    private MessageLoginResponse() {
    }

    /**
     * Does nothing, because no extensions are declared here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * result is true when the account and password match.
     */
    public static final class Message_Login extends GeneratedMessageLite implements Message_LoginOrBuilder {
        /**
         * Field 1 with wire type 0 (varint) gives the tag 8 that Builder.mergeFrom matches.
         */
        public static final int RESULT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty instance, with hasResult false and result false. mergeFrom compares against
         * it by identity to skip work. The static block below fills in its defaults.
         */
        private static final Message_Login defaultInstance = new Message_Login(true);
        /**
         * Presence bits: bit 0 (value 1) means result_ was explicitly set or parsed, even when its
         * value is false.
         */
        private int bitField0_;
        private boolean result_;
        /**
         * -1 means not yet checked and 1 means initialized. A byte is used so that the unknown
         * state fits.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed. The first call to getSerializedSize fills it in.
         */
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        /**
         * Used only for defaultInstance. It leaves the fields at their Java defaults until
         * initFields runs.
         */
        private Message_Login(boolean noInit) {
        }

        /**
         * Used by Builder.buildPartial, which then copies the field values and presence bits in
         * directly.
         */
        private Message_Login(Builder builder) {
            super(builder);
        }

        public static Message_Login getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Message_Login getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasResult() {
            // Lets an explicit false be told apart from an absent field, since both give getResult
            // false.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean getResult() {
            return this.result_;
        }

        private void initFields() {
            this.result_ = false;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields are declared, so the check always succeeds. After the first call
            // the cached 1 makes every later call return true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the encoded size before writing. The return value is not used
            // here.
            getSerializedSize();
            // An unset field writes nothing, so a default message encodes to zero bytes.
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.result_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Example: a set field costs computeBoolSize(1, x) = 2 bytes, one for tag 8 and one
            // for the value. An unset field costs 0.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBoolSize(1, this.result_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Message_Login parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Every parse overload ends in buildParsed, so a failed check surfaces as
            // InvalidProtocolBufferException rather than an unchecked exception.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_Login parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_Login parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_Login parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_Login parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_Login parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_Login parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_Login parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_Login parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom reads a varint length prefix and then that many bytes. It returns
            // false when the stream is already at its end, and null is returned in that case.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_Login parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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

        public static Builder newBuilder(Message_Login prototype) {
            // Copies only the fields the prototype has set. Passing the default instance yields an
            // empty Builder.
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Message_Login, Builder> implements Message_LoginOrBuilder {
            private int bitField0_;
            private boolean result_;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.result_ = false;
                this.bitField0_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                // Snapshots the current state with buildPartial and merges it into a new Builder,
                // so later changes to either Builder don't affect the other.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Message_Login getDefaultInstanceForType() {
                return Message_Login.getDefaultInstance();
            }

            @Override
            public Message_Login build() {
                // build throws an unchecked exception on failure, while buildParsed converts the
                // same failure to InvalidProtocolBufferException. With no required fields, neither
                // throws.
                Message_Login result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Message_Login buildParsed() throws InvalidProtocolBufferException {
                Message_Login result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public Message_Login buildPartial() {
                Message_Login result = new Message_Login(this);
                // Carries the presence bit across. result_ is copied even when the bit is clear,
                // in which case it still holds false.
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
            public Builder mergeFrom(Message_Login other) {
                if (other == Message_Login.getDefaultInstance()) {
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
                // Reads tags until tag 0 (end of input) or until parseUnknownField declines a tag.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 << 3 | wire type 0. readBool treats any nonzero varint
                        // as true.
                        case 8: {
                            this.bitField0_ |= 1;
                            this.result_ = input.readBool();
                            break;
                        }
                        // Any other tag is skipped through parseUnknownField. A false return, as
                        // for an end-group tag, stops the merge.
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

            @Override
            public boolean getResult() {
                return this.result_;
            }

            public Builder setResult(boolean value) {
                this.bitField0_ |= 1;
                this.result_ = value;
                return this;
            }

            public Builder clearResult() {
                // -2 is ~1, so this clears only bit 0.
                this.bitField0_ &= -2;
                this.result_ = false;
                return this;
            }
        }
    }

    public interface Message_LoginOrBuilder extends MessageLiteOrBuilder {
        boolean hasResult();

        boolean getResult();
    }
}
