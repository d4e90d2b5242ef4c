/*
 * Defines a protobuf-lite message with two optional fields, an int32 at field 1 and a string at
 * field 2, together with its Builder and a read-only interface that both implement. Parsing merges
 * the input into a new Builder, which stores the string as raw bytes, and then calls buildParsed.
 * buildPartial hands the Builder's current field objects and presence bits to the new message. The
 * string field holds either a String or a ByteString, and each accessor converts it on demand and
 * may store the converted form back. Encoded size and the initialization check are cached on the
 * message.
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

public final class MessageQueryorderstatusResponse {
    private MessageQueryorderstatusResponse() {
    }

    /**
     * Does nothing, because no extensions are declared here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class Message_QueryOrderStatus extends GeneratedMessageLite implements Message_QueryOrderStatusOrBuilder {
        /**
         * Field numbers set the wire tags: status (field 1, varint) gives tag 8, and orderId
         * (field 2, length-delimited) gives tag 18.
         */
        public static final int ORDERID_FIELD_NUMBER = 2;
        public static final int STATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Message_QueryOrderStatus defaultInstance = new Message_QueryOrderStatus(true);
        /**
         * Bit 0 (value 1) marks status as set, and bit 1 (value 2) marks orderId as set.
         */
        private int bitField0_;
        private int status_;
        /**
         * Holds either a String or a ByteString. getOrderId and getOrderIdBytes may each replace
         * it with the form they produce, so its runtime type can change after the message is
         * built.
         */
        private Object orderId_;
        /**
         * -1 means not yet checked and 1 means initialized.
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
         * Used only for defaultInstance. The static block then sets status to 0 and orderId to "".
         */
        private Message_QueryOrderStatus(boolean noInit) {
        }

        /**
         * Used by Builder.buildPartial, which then assigns the fields and presence bits directly.
         */
        private Message_QueryOrderStatus(Builder builder) {
            super(builder);
        }

        public static Message_QueryOrderStatus getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Message_QueryOrderStatus getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getStatus() {
            return this.status_;
        }

        @Override
        public boolean hasOrderId() {
            // Presence is tracked apart from the value, so an orderId explicitly set to "" still
            // reports true.
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getOrderId() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // Otherwise the field holds parsed bytes. They are decoded here, and the String is
            // cached only when the bytes are valid UTF-8. Invalid bytes are kept as they are, so
            // re-encoding writes them unchanged, and each call decodes them again.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.orderId_ = s;
            }
            return s;
        }

        /**
         * Called by both getSerializedSize and writeTo. It converts a String to UTF-8 once and
         * stores the bytes, so sizing and writing use the same cached ByteString.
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

        private void initFields() {
            this.status_ = 0;
            // The default orderId is the empty string. Builder.clearOrderId reads it back through
            // the default instance.
            this.orderId_ = "";
        }

        @Override
        public final boolean isInitialized() {
            // No required fields are declared, so the check always succeeds and the cached answer
            // stays 1.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size first. This also leaves orderId_ in byte form when the
            // field is set.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                // A negative status is encoded as a 10-byte sign-extended varint.
                output.writeInt32(1, this.status_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getOrderIdBytes());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: status 5 and orderId "A1" give 2 bytes (tag 8 plus one varint byte) + 4
            // bytes (tag 18, length 2, two data bytes) = 6. A negative status alone takes 11
            // bytes.
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.status_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getOrderIdBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Message_QueryOrderStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Every parse overload ends in buildParsed, so a failed check surfaces as
            // InvalidProtocolBufferException.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_QueryOrderStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_QueryOrderStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static Message_QueryOrderStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static Message_QueryOrderStatus parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_QueryOrderStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_QueryOrderStatus parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static Message_QueryOrderStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Message_QueryOrderStatus parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom returns false when the stream is already at its end, and null is
            // returned in that case rather than an empty message.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static Message_QueryOrderStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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

        public static Builder newBuilder(Message_QueryOrderStatus prototype) {
            // Copies only the fields the prototype has set. Passing the default instance yields an
            // empty Builder.
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Message_QueryOrderStatus, Builder> implements Message_QueryOrderStatusOrBuilder {
            private int bitField0_;
            private int status_;
            /**
             * Holds a String or a ByteString, as the message field does. It starts as the empty
             * String.
             */
            private Object orderId_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.status_ = 0;
                this.orderId_ = "";
                this.bitField0_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                // Snapshots the current state with buildPartial and merges that into a new
                // Builder.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Message_QueryOrderStatus getDefaultInstanceForType() {
                return Message_QueryOrderStatus.getDefaultInstance();
            }

            @Override
            public Message_QueryOrderStatus build() {
                // build throws an unchecked exception on failure, while buildParsed converts the
                // same failure to InvalidProtocolBufferException. With no required fields, neither
                // throws.
                Message_QueryOrderStatus result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Message_QueryOrderStatus buildParsed() throws InvalidProtocolBufferException {
                Message_QueryOrderStatus result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public Message_QueryOrderStatus buildPartial() {
                Message_QueryOrderStatus result = new Message_QueryOrderStatus(this);
                // Presence bits are translated one by one. Values are copied whether or not their
                // bit is set, and orderId_ is passed on in whichever form the Builder holds.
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
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(Message_QueryOrderStatus other) {
                // Identity check: merging the empty default changes nothing.
                if (other == Message_QueryOrderStatus.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasOrderId()) {
                    // Goes through the String setter, so a ByteString held by other is decoded
                    // first and may be cached in other.
                    setOrderId(other.getOrderId());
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
                        case 8: {
                            this.bitField0_ |= 1;
                            this.status_ = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2 << 3 | wire type 2 (length-delimited). The bytes are
                        // stored undecoded, and UTF-8 validity is checked only later, by the
                        // message's getOrderId.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.orderId_ = input.readBytes();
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
                // -2 is ~1, so this clears only bit 0 and leaves orderId's bit alone.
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
                // Unlike the message getter, this caches the decoded String with no UTF-8 validity
                // check. After this call the Builder holds the String, and buildPartial passes
                // that String on.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.orderId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setOrderId(String value) {
                // null is rejected before the presence bit is touched, so a failed call leaves the
                // Builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.orderId_ = value;
                return this;
            }

            public Builder clearOrderId() {
                // -3 is ~2, so this clears only bit 1. The value goes back to the default
                // instance's orderId, the empty string.
                this.bitField0_ &= -3;
                this.orderId_ = Message_QueryOrderStatus.getDefaultInstance().getOrderId();
                return this;
            }

            /**
             * Package-private byte setter with no null check and no chaining return. It stores raw
             * bytes for getOrderId to decode later.
             */
            void setOrderId(ByteString value) {
                this.bitField0_ |= 2;
                this.orderId_ = value;
            }
        }
    }

    public interface Message_QueryOrderStatusOrBuilder extends MessageLiteOrBuilder {
        boolean hasStatus();

        int getStatus();

        boolean hasOrderId();

        String getOrderId();
    }
}
