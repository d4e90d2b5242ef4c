/*
 * Protocol-buffer lite message for a request acting on an order, plus its builder and a read
 * interface both implement. The builder collects field values and tracks which are set in a bit
 * mask; build or buildPartial copies them into an immutable message. The parseFrom methods fill a
 * fresh builder from wire bytes and build it, turning missing required fields into a parse error.
 * Text fields are held as either String or ByteString and converted lazily in whichever direction
 * a getter or the serializer needs, with the result cached in place.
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

public final class MessageDealorderRequest {
    /**
     * Holder only; the private constructor keeps it from being instantiated.
     */
    private MessageDealorderRequest() {
    }

    /**
     * Empty because the message defines no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * type 1 accepts the order and type 3 cancels it; extra is the delivery fee or the
     * cancel reason, exptecedTime the promised delivery time, which may be left unset.
     */
    public static final class Message_DealOrder_Request extends GeneratedMessageLite implements Message_DealOrder_RequestOrBuilder {
        /**
         * Field numbers on the wire; each field's tag is its number shifted left three bits, ORed
         * with its wire type, so account (1) as length-delimited type 2 gives tag 10.
         */
        public static final int ACCOUNT_FIELD_NUMBER = 1;
        public static final int EXPTECEDTIME_FIELD_NUMBER = 7;
        public static final int EXTRA_FIELD_NUMBER = 6;
        public static final int MHID_FIELD_NUMBER = 4;
        public static final int ORDERID_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 5;
        public static final int WXUIN_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message: built with the no-init constructor and given default values in the
         * static block below; its bit mask stays 0, so every has-method on it returns false.
         */
        private static final Message_DealOrder_Request defaultInstance = new Message_DealOrder_Request(true);
        /**
         * Presence bits: 1 account, 2 wxuin, 4 orderId, 8 mhid, 16 type, 32 extra, 64
         * exptecedTime. A field counts as set only when its bit is on, whatever value it holds.
         */
        private int bitField0_;
        /**
         * Each text field holds a String or a ByteString; getters and the byte accessors swap one
         * form for the other and keep the result.
         */
        private Object account_;
        private Object wxuin_;
        private Object orderId_;
        private int mhid_;
        private int type_;
        private Object extra_;
        private Object exptecedTime_;
        /**
         * -1 means not yet checked, 0 means a required field is missing, 1 means all are present;
         * caching holds because no method of the message changes its bit mask.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize first computes it; every later call reuses the stored value.
         */
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        /**
         * Used only for the default instance; initFields in the static block supplies its values.
         */
        private Message_DealOrder_Request(boolean noInit) {
        }

        /**
         * Used by buildPartial, which then copies the builder's values and bits into the new
         * object.
         */
        private Message_DealOrder_Request(Builder builder) {
            super(builder);
        }

        /**
         * The one shared default; mergeFrom compares against it by identity to spot an empty
         * source.
         */
        public static Message_DealOrder_Request getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Message_DealOrder_Request getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasAccount() {
            // True even for a field set to the empty string, since presence is tracked apart from
            // the value.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getAccount() {
            // Decodes bytes read from the wire as UTF-8. The decoded String replaces the stored
            // bytes only when they are valid UTF-8; otherwise the bytes stay, serializing writes
            // them back unchanged, and each call decodes again.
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
         * Reverse direction for the serializer: a String is encoded to UTF-8 once and the
         * ByteString replaces it, so later size and write calls reuse it.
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
            // mhid and type are plain ints with no lazy conversion.
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public int getMhid() {
            return this.mhid_;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        @Override
        public boolean hasExtra() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public String getExtra() {
            Object ref = this.extra_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.extra_ = s;
            }
            return s;
        }

        private ByteString getExtraBytes() {
            Object ref = this.extra_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.extra_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasExptecedTime() {
            // The only field isInitialized does not require.
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public String getExptecedTime() {
            Object ref = this.exptecedTime_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.exptecedTime_ = s;
            }
            return s;
        }

        private ByteString getExptecedTimeBytes() {
            Object ref = this.exptecedTime_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.exptecedTime_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Default values for the default instance; the mask is left at 0, so none of these count
         * as set.
         */
        private void initFields() {
            this.account_ = "";
            this.wxuin_ = "";
            this.orderId_ = "";
            this.mhid_ = 0;
            this.type_ = 0;
            this.extra_ = "";
            this.exptecedTime_ = "";
        }

        @Override
        public final boolean isInitialized() {
            // After the first call, answers from the cached byte.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // Checks required fields 1 to 6 in number order and stops at the first missing one;
            // exptecedTime, field 7, may be absent. A message with all but orderId set caches 0
            // and returns false.
            if (!hasAccount()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasWxuin()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasOrderId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMhid()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasExtra()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the total size first; as a side effect each set text field is
            // converted to its cached ByteString, which the writes below reuse.
            getSerializedSize();
            // Fields go out in field-number order and only when their bit is on, so an unset field
            // costs no bytes even if it holds a value.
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
                // int32 is written as a varint: 0 to 127 take one byte after the tag, while a
                // negative value is sign-extended and takes ten.
                output.writeInt32(4, this.mhid_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.type_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getExtraBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getExptecedTimeBytes());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Each text field adds a tag byte, a length varint and the UTF-8 bytes: account "abc"
            // adds 1 + 1 + 3 = 5. An int field adds tag plus varint: mhid 300 adds 1 + 2 = 3.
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
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(5, this.type_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getExtraBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, getExptecedTimeBytes());
            }
            // Stored with no invalidation, since nothing in the message changes which fields are
            // set after it is built.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            // Java serialization uses the object GeneratedMessageLite.writeReplace returns in
            // place of this message.
            return super.writeReplace();
        }

        public static Message_DealOrder_Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Every parseFrom overload merges input into a new builder and ends with buildParsed,
            // so input lacking a required field fails with InvalidProtocolBufferException instead
            // of yielding a partial message.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_DealOrder_Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_DealOrder_Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_DealOrder_Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_DealOrder_Request parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_DealOrder_Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_DealOrder_Request parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_DealOrder_Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_DealOrder_Request parseDelimitedFrom(InputStream input) throws IOException {
            // mergeDelimitedFrom reads a varint length prefix and then that many bytes; it returns
            // false when the stream is already at its end, which becomes null here rather than an
            // exception.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_DealOrder_Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Each call gives a fresh builder with no fields set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields set in prototype into the new builder.
         */
        public static Builder newBuilder(Message_DealOrder_Request prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The returned builder starts from this message's set fields; changing it leaves this
            // message as it is.
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Message_DealOrder_Request, Builder> implements Message_DealOrder_RequestOrBuilder {
            /**
             * Same bit layout as the message's mask.
             */
            private int bitField0_;
            /**
             * Builder fields start at the defaults with no bits set, matching the default
             * instance.
             */
            private Object account_ = "";
            private Object wxuin_ = "";
            private Object orderId_ = "";
            private int mhid_;
            private int type_;
            private Object extra_ = "";
            private Object exptecedTime_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.account_ = "";
                this.wxuin_ = "";
                this.orderId_ = "";
                this.mhid_ = 0;
                this.type_ = 0;
                this.extra_ = "";
                this.exptecedTime_ = "";
                this.bitField0_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                // Builds a partial message from the current state and merges it into a new
                // builder, so the copy keeps the same set fields even when required ones are
                // missing.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Message_DealOrder_Request getDefaultInstanceForType() {
                return Message_DealOrder_Request.getDefaultInstance();
            }

            @Override
            public Message_DealOrder_Request build() {
                // Throws UninitializedMessageException when any of the six required fields is
                // unset.
                Message_DealOrder_Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Used by the parse methods: the same check as build, but the failure is rethrown as
             * InvalidProtocolBufferException so callers handle it as bad input.
             */
            private Message_DealOrder_Request buildParsed() throws InvalidProtocolBufferException {
                Message_DealOrder_Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public Message_DealOrder_Request buildPartial() {
                // Never checks required fields. Every value is copied whether or not its bit is
                // on, and only the set bits carry over: a builder mask of 5 (account and orderId)
                // gives a result mask of 5. Text fields are shared by reference, which works
                // because String and ByteString are immutable.
                Message_DealOrder_Request result = new Message_DealOrder_Request(this);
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
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.type_ = this.type_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.extra_ = this.extra_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.exptecedTime_ = this.exptecedTime_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(Message_DealOrder_Request other) {
                // Merging the shared default is a no-op, as none of its fields are set.
                if (other == Message_DealOrder_Request.getDefaultInstance()) {
                    return this;
                }
                // Only fields set in other overwrite this builder; values already set here survive
                // where other's bits are off. Text goes through other's getters, so ByteString
                // fields arrive here decoded as String.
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
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                if (other.hasExptecedTime()) {
                    setExptecedTime(other.getExptecedTime());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Same six-field rule as the message's check, but recomputed each call because the
                // builder can change.
                return hasAccount() && hasWxuin() && hasOrderId() && hasMhid() && hasType() && hasExtra();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // Reads tags until input ends. A tag is the field number shifted left three
                    // bits plus the wire type: 10 = 1<<3|2 is account as length-delimited bytes,
                    // 32 = 4<<3|0 is mhid as a varint, 58 = 7<<3|2 is exptecedTime. A field seen
                    // twice keeps the last value.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of input and ends the merge.
                        case 0:
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            // Kept as raw bytes; UTF-8 decoding waits until a getter asks for the
                            // text.
                            this.account_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.wxuin_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.orderId_ = input.readBytes();
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 8;
                            this.mhid_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.bitField0_ |= 16;
                            this.type_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            this.bitField0_ |= 32;
                            this.extra_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            this.bitField0_ |= 64;
                            this.exptecedTime_ = input.readBytes();
                            break;
                        }
                        // Unknown numbers, and known numbers with a different wire type, land here
                        // and are skipped; a false return from parseUnknownField, as for an
                        // end-group tag, stops the merge.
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

            @Override
            public String getAccount() {
                Object ref = this.account_;
                // Unlike the message getter, decodes and stores the String without checking that
                // the bytes are valid UTF-8, so a later build carries the decoded text.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.account_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setAccount(String value) {
                // Null is rejected; an empty string is allowed and still marks the field as set.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.account_ = value;
                return this;
            }

            public Builder clearAccount() {
                // -2 is every bit except 1, so only the account bit is cleared: a mask of 3
                // becomes 2. The value returns to the default instance's empty string.
                this.bitField0_ &= -2;
                this.account_ = Message_DealOrder_Request.getDefaultInstance().getAccount();
                return this;
            }

            /**
             * Package-private raw-bytes setter, with no null check and no chaining.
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

            public Builder setWxuin(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.wxuin_ = value;
                return this;
            }

            public Builder clearWxuin() {
                // -3 keeps every bit but 2.
                this.bitField0_ &= -3;
                this.wxuin_ = Message_DealOrder_Request.getDefaultInstance().getWxuin();
                return this;
            }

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

            public Builder setOrderId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.orderId_ = value;
                return this;
            }

            public Builder clearOrderId() {
                // -5 keeps every bit but 4.
                this.bitField0_ &= -5;
                this.orderId_ = Message_DealOrder_Request.getDefaultInstance().getOrderId();
                return this;
            }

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

            public Builder setMhid(int value) {
                this.bitField0_ |= 8;
                this.mhid_ = value;
                return this;
            }

            public Builder clearMhid() {
                this.bitField0_ &= -9;
                // Mask -9 clears bit 8, and the value returns to 0, as initFields sets it.
                this.mhid_ = 0;
                return this;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.bitField0_ |= 16;
                this.type_ = value;
                return this;
            }

            public Builder clearType() {
                // -17 clears bit 16; type returns to 0.
                this.bitField0_ &= -17;
                this.type_ = 0;
                return this;
            }

            @Override
            public boolean hasExtra() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public String getExtra() {
                Object ref = this.extra_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.extra_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setExtra(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.extra_ = value;
                return this;
            }

            public Builder clearExtra() {
                // -33 clears bit 32, so build fails again until extra is set.
                this.bitField0_ &= -33;
                this.extra_ = Message_DealOrder_Request.getDefaultInstance().getExtra();
                return this;
            }

            void setExtra(ByteString value) {
                this.bitField0_ |= 32;
                this.extra_ = value;
            }

            @Override
            public boolean hasExptecedTime() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public String getExptecedTime() {
                Object ref = this.exptecedTime_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.exptecedTime_ = s;
                    return s;
                }
                return (String) ref;
            }

            /**
             * Same null rule; leaving it unset keeps the optional field off the wire.
             */
            public Builder setExptecedTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 64;
                this.exptecedTime_ = value;
                return this;
            }

            public Builder clearExptecedTime() {
                // -65 clears bit 64; being optional, its absence still lets build succeed.
                this.bitField0_ &= -65;
                this.exptecedTime_ = Message_DealOrder_Request.getDefaultInstance().getExptecedTime();
                return this;
            }

            void setExptecedTime(ByteString value) {
                this.bitField0_ |= 64;
                this.exptecedTime_ = value;
            }
        }
    }

    /**
     * Read methods shared by the message and its builder, so code that only reads fields can take
     * either.
     */
    public interface Message_DealOrder_RequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasAccount();

        String getAccount();

        boolean hasWxuin();

        String getWxuin();

        boolean hasOrderId();

        String getOrderId();

        boolean hasMhid();

        int getMhid();

        boolean hasType();

        int getType();

        boolean hasExtra();

        String getExtra();

        boolean hasExptecedTime();

        String getExptecedTime();
    }
}
