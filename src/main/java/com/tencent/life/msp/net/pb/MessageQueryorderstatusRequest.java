/*
 * Defines a protobuf-lite request message with four required fields (strings account, wxuin and
 * orderId as field numbers 1 to 3, and the int32 mhid as field 4), its Builder, and a read-only
 * interface that both implement. Parsing always goes through a fresh Builder: mergeFrom reads wire
 * tags into the Builder's fields and presence bits, then buildParsed copies them into a message
 * and fails if any field is absent. Each string is held as an Object that is either a String or a
 * ByteString, and the getters convert between the two on demand and cache the result. The message
 * also caches its isInitialized answer and its serialized size, and writeTo computes that size
 * before writing.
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
 * Holder class only; the private constructor keeps it from being instantiated.
 */
public final class MessageQueryorderstatusRequest {
    private MessageQueryorderstatusRequest() {
    }

    /**
     * The body is empty, so passing a registry here changes nothing.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Each instance records which fields were set in bitField0_, using bit 1 for account, 2 for
     * wxuin, 4 for orderId and 8 for mhid; has*() reads those bits, while get*() returns the
     * stored value or its default.
     */
    public static final class Message_QueryOrderStatus_Request extends GeneratedMessageLite implements Message_QueryOrderStatus_RequestOrBuilder {
        /**
         * writeTo, getSerializedSize and the parser use literal field numbers rather than these
         * constants, so editing a constant alone does not change the wire format.
         */
        public static final int ACCOUNT_FIELD_NUMBER = 1;
        public static final int MHID_FIELD_NUMBER = 4;
        public static final int ORDERID_FIELD_NUMBER = 3;
        public static final int WXUIN_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Holds a String or a ByteString, depending on whether the value was last read as text or
         * as bytes.
         */
        private Object account_;
        /**
         * Presence bits; buildPartial sets this from the Builder's bits, and the default instance
         * leaves it at 0, so none of its fields reports as present.
         */
        private int bitField0_;
        private int mhid_;
        private Object orderId_;
        private Object wxuin_;
        /**
         * Built with the no-init constructor; the static block below then gives its fields their
         * defaults of empty strings and 0.
         */
        private static final Message_QueryOrderStatus_Request defaultInstance = new Message_QueryOrderStatus_Request(true);
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false, 1 means
         * true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached byte count from getSerializedSize; -1 means not yet computed.
         */
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        /**
         * Skips all field setup; only the default instance uses it, and the static initializer
         * fills that instance's fields afterwards.
         */
        private Message_QueryOrderStatus_Request(boolean noInit) {
        }

        public static Message_QueryOrderStatus_Request getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Message_QueryOrderStatus_Request getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Field values and presence bits are copied in afterwards by Builder.buildPartial.
         */
        private Message_QueryOrderStatus_Request(Builder builder) {
            super(builder);
        }

        @Override
        public boolean hasAccount() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Decodes stored bytes as UTF-8 but caches the String only if the bytes are valid, so
         * writeTo keeps sending the original bytes. For example, a lone 0xFF byte decodes to
         * U+FFFD; re-encoding that would give the three bytes EF BF BD instead of the one byte
         * received.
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
         * Converts in the other direction and caches the ByteString, so getSerializedSize and the
         * writeTo call after it encode the string only once.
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
        public boolean hasWxuin() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getWxuin() {
            Object ref = this.wxuin_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.wxuin_ = s;
            }
            return s;
        }

        /**
         * Caches the encoded form of wxuin_ for sizing and writing, as getAccountBytes does.
         */
        private ByteString getWxuinBytes() {
            Object ref = this.wxuin_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.wxuin_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasOrderId() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Same lazy decode rule as getAccount, applied to orderId_.
         */
        @Override
        public String getOrderId() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.orderId_ = s;
            }
            return s;
        }

        /**
         * Caches the encoded form of orderId_ for sizing and writing.
         */
        private ByteString getOrderIdBytes() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.orderId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasMhid() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Returns 0 when the field was never set; only hasMhid tells an explicit 0 from an absent
         * value.
         */
        @Override
        public int getMhid() {
            return this.mhid_;
        }

        private void initFields() {
            this.account_ = "";
            this.wxuin_ = "";
            this.orderId_ = "";
            this.mhid_ = 0;
        }

        /**
         * All four fields are required. The checks stop at the first missing one and store the
         * outcome, and the cached answer stays valid because a built message exposes no setters.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!hasAccount()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasWxuin()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasOrderId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasMhid()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * getSerializedSize runs first so the size is cached and each string is already in its
         * cached ByteString form; fields are then written in field-number order, and only those
         * whose presence bit is set.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getAccountBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getWxuinBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getOrderIdBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.mhid_);
            }
        }

        /**
         * Computed once and cached. For example, with only account "ab" and mhid 5 set: the
         * account field takes 1 tag byte, 1 length byte and 2 data bytes (4 in all), mhid takes 1
         * tag byte and 1 varint byte, giving 6. A negative mhid is sign-extended and takes 10
         * varint bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getAccountBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getWxuinBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getOrderIdBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, this.mhid_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates Java serialization to the superclass's replacement object.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload follows the same path: a new Builder, mergeFrom, then
         * buildParsed, so a missing required field surfaces as InvalidProtocolBufferException
         * instead of an unchecked exception.
         */
        public static Message_QueryOrderStatus_Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_QueryOrderStatus_Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_QueryOrderStatus_Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_QueryOrderStatus_Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_QueryOrderStatus_Request parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_QueryOrderStatus_Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Returns null rather than throwing when mergeDelimitedFrom reports that no message was
         * read, as happens when the stream is already at its end.
         */
        public static Message_QueryOrderStatus_Request parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_QueryOrderStatus_Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_QueryOrderStatus_Request parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_QueryOrderStatus_Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields that are present in the prototype; absent ones keep the new
         * Builder's defaults.
         */
        public static Builder newBuilder(Message_QueryOrderStatus_Request prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * A mutable mirror of the message with its own presence bits; the three strings start as
         * "" and mhid starts as 0.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Message_QueryOrderStatus_Request, Builder> implements Message_QueryOrderStatus_RequestOrBuilder {
            private int bitField0_;
            private int mhid_;
            private Object account_ = "";
            private Object wxuin_ = "";
            private Object orderId_ = "";

            /**
             * maybeForceBuilderInitialization has an empty body, so construction only applies the
             * field initializers.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The masks -2, -3, -5 and -9 are the complements of 1, 2, 4 and 8, so each one clears
             * a single presence bit; for example 15 & -2 gives 14, which drops account only.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.account_ = "";
                this.bitField0_ &= -2;
                this.wxuin_ = "";
                this.bitField0_ &= -3;
                this.orderId_ = "";
                this.bitField0_ &= -5;
                this.mhid_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Goes through buildPartial and mergeFrom, so only fields whose bits are set are
             * copied; a value stored for an unset field reverts to its default in the clone.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Message_QueryOrderStatus_Request getDefaultInstanceForType() {
                return Message_QueryOrderStatus_Request.getDefaultInstance();
            }

            /**
             * Throws the unchecked uninitialized-message exception if any required field is
             * missing, while buildParsed wraps the same failure as a checked parse error.
             */
            @Override
            public Message_QueryOrderStatus_Request build() {
                Message_QueryOrderStatus_Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Message_QueryOrderStatus_Request buildParsed() throws InvalidProtocolBufferException {
                Message_QueryOrderStatus_Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies all four stored values, sharing the same String or ByteString objects, but
             * carries over only the bits that are set, and does no required-field check. For
             * example, Builder bits 9 (account and mhid) give result.bitField0_ 9, so hasWxuin()
             * is false even though wxuin_ is "".
             */
            @Override
            public Message_QueryOrderStatus_Request buildPartial() {
                Message_QueryOrderStatus_Request result = new Message_QueryOrderStatus_Request(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.account_ = this.account_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.wxuin_ = this.wxuin_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.orderId_ = this.orderId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.mhid_ = this.mhid_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(Message_QueryOrderStatus_Request other) {
                // Merging the default instance is a no-op, because none of its fields is present.
                if (other == Message_QueryOrderStatus_Request.getDefaultInstance()) {
                    return this;
                }
                // Present fields overwrite this Builder's values; reading them through other's
                // getters may also replace other's cached ByteString with a String.
                if (other.hasAccount()) {
                    setAccount(other.getAccount());
                }
                if (other.hasWxuin()) {
                    setWxuin(other.getWxuin());
                }
                if (other.hasOrderId()) {
                    setOrderId(other.getOrderId());
                }
                if (other.hasMhid()) {
                    setMhid(other.getMhid());
                }
                return this;
            }

            /**
             * Not cached, since the Builder can still change.
             */
            @Override
            public final boolean isInitialized() {
                return hasAccount() && hasWxuin() && hasOrderId() && hasMhid();
            }

            /**
             * Each tag is the field number shifted left by 3, or-ed with the wire type: 10 is
             * field 1 and 18, 26 are fields 2 and 3, all length-delimited, and 32 is field 4 as a
             * varint. Tag 0 marks the end of input. A field that appears again overwrites its
             * earlier value. Strings are stored as raw bytes with no UTF-8 check at this point.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField0_ |= 1;
                            this.account_ = input.readBytes();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.wxuin_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.orderId_ = input.readBytes();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.mhid_ = input.readInt32();
                            break;
                        default:
                            // Other tags are passed to parseUnknownField; when it returns false,
                            // merging stops and the fields read so far are kept.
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
             * Unlike the message's getter, this caches the decoded String even when the bytes are
             * not valid UTF-8.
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

            /**
             * Rejects null so that buildPartial and the serializer never meet a null reference.
             */
            public Builder setAccount(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.account_ = value;
                return this;
            }

            /**
             * Resets to the default instance's value, which is "", and clears the presence bit.
             */
            public Builder clearAccount() {
                this.bitField0_ &= -2;
                this.account_ = Message_QueryOrderStatus_Request.getDefaultInstance().getAccount();
                return this;
            }

            /**
             * Package-private byte setter; it sets the bit and stores the bytes without checking
             * them.
             */
            void setAccount(ByteString value) {
                this.bitField0_ |= 1;
                this.account_ = value;
            }

            @Override
            public boolean hasWxuin() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getWxuin() {
                Object ref = this.wxuin_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.wxuin_ = s;
                    return s;
                }
                return (String) ref;
            }

            /**
             * Rejects null, then sets bit 2.
             */
            public Builder setWxuin(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.wxuin_ = value;
                return this;
            }

            /**
             * Restores "" and clears bit 2.
             */
            public Builder clearWxuin() {
                this.bitField0_ &= -3;
                this.wxuin_ = Message_QueryOrderStatus_Request.getDefaultInstance().getWxuin();
                return this;
            }

            /**
             * Stores the raw bytes and sets bit 2 without validation.
             */
            void setWxuin(ByteString value) {
                this.bitField0_ |= 2;
                this.wxuin_ = value;
            }

            @Override
            public boolean hasOrderId() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getOrderId() {
                Object ref = this.orderId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.orderId_ = s;
                    return s;
                }
                return (String) ref;
            }

            /**
             * Rejects null, then sets bit 4.
             */
            public Builder setOrderId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.orderId_ = value;
                return this;
            }

            /**
             * Restores "" and clears bit 4.
             */
            public Builder clearOrderId() {
                this.bitField0_ &= -5;
                this.orderId_ = Message_QueryOrderStatus_Request.getDefaultInstance().getOrderId();
                return this;
            }

            /**
             * Stores the raw bytes and sets bit 4 without validation.
             */
            void setOrderId(ByteString value) {
                this.bitField0_ |= 4;
                this.orderId_ = value;
            }

            @Override
            public boolean hasMhid() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public int getMhid() {
                return this.mhid_;
            }

            /**
             * Any int is accepted, and setting 0 still marks the field as present.
             */
            public Builder setMhid(int value) {
                this.bitField0_ |= 8;
                this.mhid_ = value;
                return this;
            }

            /**
             * Clears bit 8 and restores the default 0.
             */
            public Builder clearMhid() {
                this.bitField0_ &= -9;
                this.mhid_ = 0;
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read fields from either
     * one.
     */
    public interface Message_QueryOrderStatus_RequestOrBuilder extends MessageLiteOrBuilder {
        String getAccount();

        int getMhid();

        String getOrderId();

        String getWxuin();

        boolean hasAccount();

        boolean hasMhid();

        boolean hasOrderId();

        boolean hasWxuin();
    }
}
