/*
 * Defines two immutable protocol-buffer message types for server answers, each built through a
 * nested Builder. MultiResponse holds a repeated list of SingleResponse entries (field 1) and an
 * int error code (field 2). SingleResponse holds an int code, a string message and raw result
 * bytes (fields 1 to 3). Parsing runs parseFrom, then newBuilder, then Builder.mergeFrom, which
 * reads tags until 0, then buildParsed, which copies the builder's fields into a new message. Each
 * message tracks which optional fields are present in a bitField0_ mask, and it memoizes its
 * serialized size because it does not change after building.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Envelope of every server answer; the counterpart of Request.
 */
public final class Response {
    /**
     * Private so the outer class is never instantiated; it only groups the message types.
     */
    private Response() {
    }

    /**
     * Does nothing, because neither message declares extensions and there is nothing to add to the
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The answer to one SingleRequest, at the same index as the request. errCode 0 means
     * success and result holds the method's encoded answer; any other code comes with
     * errMessage.
     */
    public static final class SingleResponse extends GeneratedMessageLite implements SingleResponseOrBuilder {
        /**
         * Wire field numbers. The parser's tags come from them as (number << 3) | wire type: field
         * 1 varint gives 8, field 2 length-delimited gives 18, and field 3 gives 26.
         */
        public static final int ERRCODE_FIELD_NUMBER = 1;
        public static final int ERRMESSAGE_FIELD_NUMBER = 2;
        public static final int RESULT_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty instance returned by getDefaultInstance. It is built with the no-init
         * constructor and filled by the static block below, so its fields are 0, an empty message
         * and ByteString.EMPTY.
         */
        private static final SingleResponse defaultInstance = new SingleResponse(true);
        /**
         * Presence mask: bit 1 is errCode, bit 2 is errMessage and bit 4 is result. A field is
         * written only when its bit is set, so an explicitly set 0 still goes on the wire while an
         * unset field does not.
         */
        private int bitField0_;
        private int errCode_;
        /**
         * Holds either a String or the raw ByteString read off the wire. The getters below convert
         * lazily and keep the form they produced.
         */
        private Object errMessage_;
        private ByteString result_;
        /**
         * -1 means not yet computed and 1 means true; the cached value stays valid because a built
         * message's field values are not changed afterwards.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize first runs.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Must run before the default instance is used, because the no-init constructor leaves
            // errMessage_ and result_ null.
            defaultInstance.initFields();
        }

        /**
         * Used only for the default instance; its fields stay unset until initFields.
         */
        private SingleResponse(boolean noInit) {
        }

        /**
         * Field values are copied in afterwards by Builder.buildPartial, not here.
         */
        private SingleResponse(Builder builder) {
            super(builder);
        }

        public static SingleResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public SingleResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasErrCode() {
            // Reports whether the field was set or parsed, not whether its value differs from 0.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getErrCode() {
            return this.errCode_;
        }

        @Override
        public boolean hasErrMessage() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getErrMessage() {
            // Decodes the bytes as UTF-8 on first call. The decoded String replaces the bytes only
            // when they are valid UTF-8. Otherwise the bytes are kept so writeTo sends them
            // unchanged, and each call decodes again.
            Object ref = this.errMessage_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
                this.errMessage_ = s;
            }
            return s;
        }

        /**
         * Inverse of getErrMessage. It encodes a String once and caches the ByteString, which
         * getSerializedSize and writeTo then reuse instead of encoding again.
         */
        private ByteString getErrMessageBytes() {
            Object ref = this.errMessage_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.errMessage_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasResult() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public ByteString getResult() {
            return this.result_;
        }

        /**
         * Defaults returned for unset fields: code 0, an empty message and an empty result.
         */
        private void initFields() {
            this.errCode_ = 0;
            this.errMessage_ = "";
            this.result_ = ByteString.EMPTY;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the check ends in true; the byte cache uses -1 for not
            // computed and 1 for true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called so that sizes are memoized before writing; the returned value itself is not
            // used here.
            getSerializedSize();
            // Fields are written in field-number order and only when their presence bit is set, so
            // a message with no bits set writes nothing.
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.errCode_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getErrMessageBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.result_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Worked example: errCode 5 alone costs 1 tag byte plus 1 varint byte, which is 2. A
            // negative errCode costs 11, because int32 negatives are sign-extended to 10 varint
            // bytes. A 3-byte result costs tag 1 + length 1 + payload 3 = 5.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.errCode_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getErrMessageBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.result_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload follows one path: a fresh Builder merges the input, then
         * buildParsed turns it into a message. Fields with unrecognized numbers are skipped during
         * the merge.
         */
        public static SingleResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SingleResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SingleResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SingleResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SingleResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SingleResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SingleResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SingleResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null instead of
         * throwing when the stream is already at its end before the prefix.
         */
        public static SingleResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static SingleResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
         * Copies only the fields whose presence bits are set in prototype.
         */
        public static Builder newBuilder(SingleResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart that uses the same presence bits as the message. buildPartial copies
         * the values and bits into a new message, so later changes to the builder do not reach
         * messages already built.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<SingleResponse, Builder> implements SingleResponseOrBuilder {
            private int bitField0_;
            private int errCode_;
            private Object errMessage_ = "";
            private ByteString result_ = ByteString.EMPTY;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Resets every field to its default and clears all presence bits.
                super.clear();
                this.errCode_ = 0;
                this.errMessage_ = "";
                this.result_ = ByteString.EMPTY;
                this.bitField0_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                // Copies through a built snapshot, so the clone and this builder share no mutable
                // state.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public SingleResponse getDefaultInstanceForType() {
                return SingleResponse.getDefaultInstance();
            }

            @Override
            public SingleResponse build() {
                // isInitialized returns true for this type, so this check never throws.
                SingleResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Used by the parse methods. It reports failure as InvalidProtocolBufferException, the
             * type their signatures declare.
             */
            private SingleResponse buildParsed() throws InvalidProtocolBufferException {
                SingleResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public SingleResponse buildPartial() {
                // Copies every value even when its bit is clear, so unset fields carry the
                // builder's defaults. Only the bits decide what hasXxx reports and what is
                // serialized.
                SingleResponse result = new SingleResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.errCode_ = this.errCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.errMessage_ = this.errMessage_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.result_ = this.result_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(SingleResponse other) {
                // Merging the default instance changes nothing. Otherwise only fields present in
                // other overwrite this builder's values; absent ones leave the current values as
                // they are.
                if (other == SingleResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasErrCode()) {
                    setErrCode(other.getErrCode());
                }
                if (other.hasErrMessage()) {
                    setErrMessage(other.getErrMessage());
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
                // Reads tag by tag until readTag returns 0 at end of input. Worked example: bytes
                // 08 05 set errCode to 5, and 1A 02 followed by two payload bytes set result to
                // those two bytes. A repeated field number overwrites the earlier value.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            this.bitField0_ |= 1;
                            this.errCode_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            // Stores the raw bytes; the UTF-8 decode is deferred until
                            // getErrMessage is called.
                            this.errMessage_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.result_ = input.readBytes();
                            break;
                        }
                        default:
                            // Skips fields with other numbers. A false return, which comes from an
                            // end-group tag, ends the merge.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            @Override
            public boolean hasErrCode() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getErrCode() {
                return this.errCode_;
            }

            public Builder setErrCode(int value) {
                this.bitField0_ |= 1;
                this.errCode_ = value;
                return this;
            }

            public Builder clearErrCode() {
                // -2 is ~1, so this clears only the errCode bit.
                this.bitField0_ &= -2;
                this.errCode_ = 0;
                return this;
            }

            @Override
            public boolean hasErrMessage() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getErrMessage() {
                Object ref = this.errMessage_;
                // Decodes and caches the String on first read, with no UTF-8 validity check.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.errMessage_ = s;
                    return s;
                }
                return (String) ref;
            }

            public Builder setErrMessage(String value) {
                // Null is rejected; use clearErrMessage to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.errMessage_ = value;
                return this;
            }

            public Builder clearErrMessage() {
                // -3 is ~2, so this clears only the errMessage bit; the value returns to the
                // default instance's empty message.
                this.bitField0_ &= -3;
                this.errMessage_ = SingleResponse.getDefaultInstance().getErrMessage();
                return this;
            }

            /**
             * Package-private path that stores the bytes undecoded and sets presence the same way
             * as the String setter.
             */
            void setErrMessage(ByteString value) {
                this.bitField0_ |= 2;
                this.errMessage_ = value;
            }

            @Override
            public boolean hasResult() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public ByteString getResult() {
                return this.result_;
            }

            public Builder setResult(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.result_ = value;
                return this;
            }

            public Builder clearResult() {
                // -5 is ~4, so this clears only the result bit and resets the value to
                // ByteString.EMPTY.
                this.bitField0_ &= -5;
                this.result_ = SingleResponse.getDefaultInstance().getResult();
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its builder, so the same code can inspect either
     * one.
     */
    public interface SingleResponseOrBuilder extends MessageLiteOrBuilder {
        boolean hasErrCode();

        int getErrCode();

        boolean hasErrMessage();

        String getErrMessage();

        boolean hasResult();

        ByteString getResult();
    }

    /**
     * The answer to one MultiRequest: one result per single request, in request order.
     * errCode 999 means the client must be upgraded, and then the first result holds the
     * update URL.
     */
    public static final class MultiResponse extends GeneratedMessageLite implements MultiResponseOrBuilder {
        /**
         * Results are field 1, read with tag 10 (length-delimited), and the error code is field 2,
         * read with tag 16 (varint). writeTo emits them in that order.
         */
        public static final int ERRCODE_FIELD_NUMBER = 2;
        public static final int RESULT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final MultiResponse defaultInstance = new MultiResponse(true);
        /**
         * Only bit 1 is used here, for errCode; the list has no presence bit, only a size.
         */
        private int bitField0_;
        /**
         * Either a list wrapped unmodifiable by the builder or a shared empty list, taken from the
         * builder as is.
         */
        private List<SingleResponse> result_;
        private int errCode_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private MultiResponse(boolean noInit) {
        }

        private MultiResponse(Builder builder) {
            super(builder);
        }

        public static MultiResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public MultiResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the stored list itself; callers cannot change it because buildPartial wraps it
         * first.
         */
        @Override
        public List<SingleResponse> getResultList() {
            return this.result_;
        }

        @Override
        public int getResultCount() {
            return this.result_.size();
        }

        @Override
        public SingleResponse getResult(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getResultCount() - 1.
            return this.result_.get(index);
        }

        @Override
        public boolean hasErrCode() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getErrCode() {
            return this.errCode_;
        }

        private void initFields() {
            this.result_ = Collections.emptyList();
            this.errCode_ = 0;
        }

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
            getSerializedSize();
            // Each result is written as a nested message with its own length prefix, in list
            // order, before the error code.
            for (int i = 0; i < this.result_.size(); i++) {
                output.writeMessage(1, this.result_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(2, this.errCode_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.result_.size(); i++) {
                // Each entry costs a tag byte, a length varint and its own size. For example, an
                // entry holding only errCode 0 is 2 bytes inside, so it costs 1 + 1 + 2 = 4.
                size += CodedOutputStream.computeMessageSize(1, this.result_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(2, this.errCode_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MultiResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static MultiResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static MultiResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static MultiResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static MultiResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static MultiResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static MultiResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static MultiResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static MultiResponse parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static MultiResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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

        public static Builder newBuilder(MultiResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Bit 1 of bitField0_ means result_ is a private ArrayList this builder may change, and
         * bit 2 means errCode is set. The message uses bit 1 for errCode, so buildPartial moves
         * that bit down.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MultiResponse, Builder> implements MultiResponseOrBuilder {
            private int bitField0_;
            private List<SingleResponse> result_ = Collections.emptyList();
            private int errCode_;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.result_ = Collections.emptyList();
                this.errCode_ = 0;
                this.bitField0_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public MultiResponse getDefaultInstanceForType() {
                return MultiResponse.getDefaultInstance();
            }

            @Override
            public MultiResponse build() {
                MultiResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private MultiResponse buildParsed() throws InvalidProtocolBufferException {
                MultiResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            @Override
            public MultiResponse buildPartial() {
                MultiResponse result = new MultiResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((this.bitField0_ & 1) == 1) {
                    // Freezes the list and clears the ownership bit before handing it to the
                    // message. The next builder edit then copies it through ensureResultIsMutable,
                    // so the built message never sees later adds.
                    this.result_ = Collections.unmodifiableList(this.result_);
                    this.bitField0_ &= -2;
                }
                result.result_ = this.result_;
                // Example: a builder mask of 2 (errCode set) becomes a message mask of 1.
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 1;
                }
                result.errCode_ = this.errCode_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(MultiResponse other) {
                if (other == MultiResponse.getDefaultInstance()) {
                    return this;
                }
                if (!other.result_.isEmpty()) {
                    // With no entries of its own, the builder adopts other's list without copying
                    // and clears the ownership bit, so any later edit copies first. Otherwise it
                    // copies and appends: 2 entries merged with 3 give 5, in order.
                    if (this.result_.isEmpty()) {
                        this.result_ = other.result_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureResultIsMutable();
                        this.result_.addAll(other.result_);
                    }
                }
                if (other.hasErrCode()) {
                    setErrCode(other.getErrCode());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Tag 10 reads one nested SingleResponse and appends it, so entries keep wire
                // order; each entry is finished with buildPartial. Tag 16 reads the code into
                // builder bit 2.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10: {
                            SingleResponse.Builder subBuilder = SingleResponse.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addResult(subBuilder.buildPartial());
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 2;
                            this.errCode_ = input.readInt32();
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

            /**
             * Copy-on-write. The first edit after creation, clear, adoption or buildPartial copies
             * the current list into a new ArrayList and marks it owned; later edits reuse that
             * list.
             */
            private void ensureResultIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.result_ = new ArrayList<SingleResponse>(this.result_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<SingleResponse> getResultList() {
                // Wrapped on each call so callers cannot change the builder's list without going
                // through ensureResultIsMutable.
                return Collections.unmodifiableList(this.result_);
            }

            @Override
            public int getResultCount() {
                return this.result_.size();
            }

            @Override
            public SingleResponse getResult(int index) {
                return this.result_.get(index);
            }

            public Builder setResult(int index, SingleResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultIsMutable();
                // Replaces an existing entry; index must already be in range.
                this.result_.set(index, value);
                return this;
            }

            public Builder addResult(SingleResponse value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultIsMutable();
                this.result_.add(value);
                return this;
            }

            public Builder addResult(SingleResponse.Builder builderForValue) {
                ensureResultIsMutable();
                // Calls build on the given builder and stores that snapshot, so later changes to
                // that builder are not seen here.
                this.result_.add(builderForValue.build());
                return this;
            }

            public Builder addAllResult(Iterable<? extends SingleResponse> values) {
                ensureResultIsMutable();
                // Appends every element of values in iteration order after making the list owned.
                GeneratedMessageLite.Builder.addAll(values, this.result_);
                return this;
            }

            public Builder clearResult() {
                // Replaces the reference instead of clearing the list, because a list not marked
                // owned may also belong to a built message.
                this.result_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            public Builder removeResult(int index) {
                ensureResultIsMutable();
                // Copies first if needed, then removes the entry and shifts later ones down by
                // one.
                this.result_.remove(index);
                return this;
            }

            @Override
            public boolean hasErrCode() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getErrCode() {
                return this.errCode_;
            }

            public Builder setErrCode(int value) {
                this.bitField0_ |= 2;
                this.errCode_ = value;
                return this;
            }

            public Builder clearErrCode() {
                // -3 is ~2, so this clears the errCode bit only and leaves list ownership intact.
                this.bitField0_ &= -3;
                this.errCode_ = 0;
                return this;
            }
        }
    }

    public interface MultiResponseOrBuilder extends MessageLiteOrBuilder {
        List<SingleResponse> getResultList();

        int getResultCount();

        SingleResponse getResult(int index);

        boolean hasErrCode();

        int getErrCode();
    }
}
