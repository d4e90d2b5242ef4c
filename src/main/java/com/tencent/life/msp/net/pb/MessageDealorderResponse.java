/*
 * Defines a protobuf-lite message and its builder. The message has an int status (field 1) and two
 * strings: order id (field 2) and message content (field 3). Setters or the wire parser fill the
 * builder's fields and set presence bits in bitField0_. buildPartial then copies the values and
 * bits into a new message, which reads them back through has/get methods and encodes only the set
 * fields in writeTo. Strings are held as either String or ByteString and swapped lazily between
 * the two forms, and the encoded size and initialized state are cached once computed.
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
 * Holder class with a private constructor; it only groups the message type, its builder and the
 * shared read interface.
 */
public final class MessageDealorderResponse {
    private MessageDealorderResponse() {
    }

    /**
     * Does nothing, because the message declares no extensions to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The order's new status, and the text of the message that tells the customer.
     */
    public static final class Message_DealOrder extends GeneratedMessageLite implements Message_DealOrderOrBuilder {
        /**
         * Field numbers used as the key in each wire tag. A tag is the field number shifted left
         * by three bits and ORed with the wire type, which gives the 8, 18 and 26 matched in the
         * builder's parser.
         */
        public static final int MESSAGECONTENT_FIELD_NUMBER = 3;
        public static final int ORDERID_FIELD_NUMBER = 2;
        public static final int STATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message returned by getDefaultInstance. It is built with the no-init
         * constructor and filled by the static block below, so its presence bits stay zero and
         * has* returns false for each field.
         */
        private static final Message_DealOrder defaultInstance = new Message_DealOrder(true);
        /**
         * Presence bits: 1 for status, 2 for order id, 4 for message content. A field is written,
         * and reported by has*, only when its bit is set.
         */
        private int bitField0_;
        private int status_;
        /**
         * Holds either a String or a ByteString; the getters below convert between the two on
         * demand and keep the converted form.
         */
        private Object orderId_;
        private Object messageContent_;
        /**
         * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached encoded size; -1 means not yet computed, and the first getSerializedSize call
         * fills it.
         */
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        /**
         * Used only for the default instance; fields stay unset until the static block calls
         * initFields.
         */
        private Message_DealOrder(boolean noInit) {
        }

        /**
         * Hands the builder to the base class; buildPartial copies the field values in afterwards.
         */
        private Message_DealOrder(Builder builder) {
            super(builder);
        }

        public static Message_DealOrder getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Message_DealOrder getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasStatus() {
            // Tests bit 1 of bitField0_. A status of zero that was set explicitly reports true,
            // while the default zero reports false.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getStatus() {
            return this.status_;
        }

        @Override
        public boolean hasOrderId() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getOrderId() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // After parsing, the field holds raw bytes, which are decoded here as UTF-8. The
            // decoded String replaces the bytes only when they are valid UTF-8, so invalid input
            // stays as the original bytes and writeTo sends them back unchanged, at the cost of
            // decoding again on each call.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.orderId_ = s;
            }
            return s;
        }

        /**
         * Returns the order id as UTF-8 bytes for encoding. A String value is encoded once and the
         * ByteString stored, so getSerializedSize and the following writeTo share the same bytes
         * instead of encoding twice.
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
        public boolean hasMessageContent() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public String getMessageContent() {
            // Same lazy decode as getOrderId: the String is kept only when the bytes are valid
            // UTF-8.
            Object ref = this.messageContent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.messageContent_ = s;
            }
            return s;
        }

        /**
         * Same encode-and-store as getOrderIdBytes, used by the size and write paths for field 3.
         */
        private ByteString getMessageContentBytes() {
            Object ref = this.messageContent_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.messageContent_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Sets the proto defaults of zero status and empty strings. It is called only on the
         * default instance; other instances get every field from buildPartial.
         */
        private void initFields() {
            this.status_ = 0;
            this.orderId_ = "";
            this.messageContent_ = "";
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the first call stores 1 and each later call returns true
            // from the cache.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size first. For the string fields this also swaps String
            // values to ByteString, so the writes below reuse those bytes.
            getSerializedSize();
            // Fields are written in field-number order, and an unset field takes no bytes at all.
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.status_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getOrderIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getMessageContentBytes());
            }
        }

        @Override
        public int getSerializedSize() {
            // Example: status 5 and order id "ab" with no content give 2 bytes for field 1 (one
            // tag byte, one varint byte) plus 4 for field 2 (tag, length 2, two data bytes), so 6.
            // A negative status takes a ten-byte varint, so field 1 alone costs 11 bytes.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.status_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getOrderIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getMessageContentBytes());
            }
            // The cache relies on field values not changing once buildPartial has filled them; the
            // getters only swap between String and ByteString forms of the same text.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom variant feeds the input into a fresh builder and finishes with
         * buildParsed. A message failing isInitialized would surface as
         * InvalidProtocolBufferException, but for this type that never happens.
         */
        public static Message_DealOrder parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_DealOrder parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_DealOrder parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_DealOrder parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_DealOrder parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_DealOrder parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_DealOrder parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_DealOrder parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Reads a varint length prefix, then that many bytes. Returns null when the stream is
         * already at its end before any prefix, so callers can read a sequence of messages until
         * null.
         */
        public static Message_DealOrder parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_DealOrder parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
         * Starts a builder holding the set fields of prototype; unset fields stay unset.
         */
        public static Builder newBuilder(Message_DealOrder prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of the message, with the same presence bits and String-or-ByteString
         * fields. It can be reused across set calls, and each buildPartial takes a snapshot of its
         * current values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Message_DealOrder, Builder> implements Message_DealOrderOrBuilder {
            private int bitField0_;
            private int status_;
            private Object orderId_ = "";
            private Object messageContent_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Resets base-class state, each field to its default, and then all presence bits,
                // so has* reports false afterwards.
                super.clear();
                this.status_ = 0;
                this.orderId_ = "";
                this.messageContent_ = "";
                this.bitField0_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                // Copies by building a snapshot and merging it into a new builder, so only set
                // fields carry over.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Message_DealOrder getDefaultInstanceForType() {
                return Message_DealOrder.getDefaultInstance();
            }

            @Override
            public Message_DealOrder build() {
                Message_DealOrder result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Used by the parse methods. It applies the same check as build, but turns a failure
             * into the checked InvalidProtocolBufferException that parse callers already handle.
             */
            private Message_DealOrder buildParsed() throws InvalidProtocolBufferException {
                Message_DealOrder result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public Message_DealOrder buildPartial() {
                // Values are copied whether or not their bit is set, so a cleared field copies its
                // default; the bits are copied one by one. String and ByteString are immutable, so
                // later builder changes replace the builder's reference and leave the result as it
                // was.
                Message_DealOrder result = new Message_DealOrder(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.status_ = this.status_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.orderId_ = this.orderId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.messageContent_ = this.messageContent_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(Message_DealOrder other) {
                // The default instance has no fields set, so merging it would change nothing; the
                // identity check skips the work.
                if (other == Message_DealOrder.getDefaultInstance()) {
                    return this;
                }
                // Only set fields overwrite; a field set here but unset in other is kept.
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasOrderId()) {
                    setOrderId(other.getOrderId());
                }
                if (other.hasMessageContent()) {
                    setMessageContent(other.getMessageContent());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so a builder can always be built.
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Reads tags until tag 0, which means end of input. Tag 8 is field 1 as a varint;
                // tags 18 and 26 are fields 2 and 3 as length-delimited bytes. Strings are kept as
                // raw bytes here and decoded only when a getter asks.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            this.bitField0_ |= 1;
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // wins.
                            this.status_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.orderId_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.messageContent_ = input.readBytes();
                            break;
                        }
                        default:
                            // Unknown tags are skipped; parseUnknownField returns false on an
                            // end-group tag, which ends this message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            @Override
            public boolean hasStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getStatus() {
                return this.status_;
            }

            public Builder setStatus(int value) {
                this.bitField0_ |= 1;
                this.status_ = value;
                return this;
            }

            public Builder clearStatus() {
                // -2 has every bit set except bit 1, so only the status bit is cleared.
                this.bitField0_ &= -2;
                this.status_ = 0;
                return this;
            }

            @Override
            public boolean hasOrderId() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getOrderId() {
                Object ref = this.orderId_;
                // Unlike the message getter, the decoded String always replaces the bytes here,
                // whether or not they are valid UTF-8.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.orderId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setOrderId(String value) {
                // Null is refused because the getters expect the field to hold a String or a
                // ByteString.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.orderId_ = value;
                return this;
            }

            public Builder clearOrderId() {
                this.bitField0_ &= -3;
                // Resets to the default instance's value, which initFields made the empty string.
                this.orderId_ = Message_DealOrder.getDefaultInstance().getOrderId();
                return this;
            }

            /**
             * Package-private setter that stores raw bytes with no null check or UTF-8 validation;
             * getOrderId decodes them later.
             */
            void setOrderId(ByteString value) {
                this.bitField0_ |= 2;
                this.orderId_ = value;
            }

            @Override
            public boolean hasMessageContent() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getMessageContent() {
                Object ref = this.messageContent_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.messageContent_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setMessageContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.messageContent_ = value;
                return this;
            }

            public Builder clearMessageContent() {
                // -5 clears only bit 4, the message content bit.
                this.bitField0_ &= -5;
                this.messageContent_ = Message_DealOrder.getDefaultInstance().getMessageContent();
                return this;
            }

            void setMessageContent(ByteString value) {
                this.bitField0_ |= 4;
                this.messageContent_ = value;
            }
        }
    }

    /**
     * Read-only view implemented by both the message and its builder, so code can read status,
     * order id and content from either.
     */
    public interface Message_DealOrderOrBuilder extends MessageLiteOrBuilder {
        boolean hasStatus();

        int getStatus();

        boolean hasOrderId();

        String getOrderId();

        boolean hasMessageContent();

        String getMessageContent();
    }
}
