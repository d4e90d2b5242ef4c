/*
 * Encodes and decodes a tree of five protocol-buffer-lite messages. The top message holds two
 * int32 values and a repeated list of item records. Each item holds five strings, an int32 and a
 * repeated list of group records. Each group holds strings, ints and one optional order record,
 * and each order holds strings, ints and a repeated list of order-line records. Every message is
 * immutable once built and comes from its Builder, which either parses wire bytes in a
 * tag-switching mergeFrom loop or takes values through setters, then hands its fields over in
 * buildPartial. Optional-field presence lives in a bitField0_ int, and in types with a repeated
 * field the builder's bit layout differs from the message's because the builder spends one bit on
 * list ownership.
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
 * Holder for the five message classes and their read interfaces. Its constructor is private and
 * nothing here calls it, so the class only serves as a namespace.
 */
public final class MessageListmessageResponse {
    private MessageListmessageResponse() {}
    /**
     * Does nothing with the registry, because none of the messages below declare extensions.
     * Callers may pass any registry and it is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Root of the tree: field 1 total (int32), field 2 result (repeated Message_ListMessage_Items)
     * and field 3 lastTime (int32). Instances are produced by Builder.buildPartial or the static
     * parse methods and are not changed afterwards, which is what lets the size and initialization
     * memos below stay valid.
     */
    public static final class Message_ListMessage extends
            GeneratedMessageLite
            implements Message_ListMessageOrBuilder {
        /**
         * Field numbers used on the wire. A tag is the field number shifted left by three, ORed
         * with the wire type, so lastTime as a varint is (3 << 3) | 0 = 24, the value matched in
         * Builder.mergeFrom.
         */
        public static final int LASTTIME_FIELD_NUMBER = 3;
        public static final int RESULT_FIELD_NUMBER = 2;
        public static final int TOTAL_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance built with the no-init constructor and filled by the static block.
         * Builder.mergeFrom compares against it by identity, so merging the default instance
         * returns at once without touching any field.
         */
        private static final Message_ListMessage defaultInstance = new Message_ListMessage(true);
        /**
         * Presence bits for this message: 0x01 means total was set and 0x02 means lastTime was
         * set. The list has no bit, because its presence is simply its size.
         */
        private int bitField0_;
        private int lastTime_;
        /**
         * Either the shared empty list or a list the builder wrapped as unmodifiable before
         * handing it over. Message lists reach here only through buildPartial, so later builder
         * edits never show through.
         */
        private List<Message_ListMessage_Items> result_;
        private int total_;
        /**
         * -1 means not yet checked and 1 means initialized. This type has no required fields, so 0
         * is never stored.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached byte length of the encoded message, with -1 meaning not yet computed. It stays
         * valid because the fields of a built message do not change.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Fills the default instance's fields after it has been constructed. Until this runs,
            // its list and int fields hold the JVM defaults, and result_ is null.
            defaultInstance.initFields();
        }

        /**
         * Passes the builder to the superclass only. Builder.buildPartial copies the field values
         * in after this constructor returns.
         */
        private Message_ListMessage(Builder builder) {
            super(builder);
        }
        /**
         * Used only for defaultInstance. It leaves every field unset so the static block can call
         * initFields.
         */
        private Message_ListMessage(boolean noInit) {}

        public static Message_ListMessage getDefaultInstance() {
            return defaultInstance;
        }

        public Message_ListMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tells an explicit total of 0 apart from an absent field, since getTotal returns 0 in
         * both cases.
         */
        public boolean hasTotal() { return (bitField0_ & 0x01) == 0x01; }
        public int getTotal() { return total_; }

        /**
         * Returns the internal list without copying. It is unmodifiable or empty, so a caller's
         * attempt to add or remove throws instead of altering the message.
         */
        public List<Message_ListMessage_Items> getResultList() {
            return result_;
        }
        /**
         * Same list object as getResultList, typed against the read interface so a message and a
         * builder can be handled alike.
         */
        public List<? extends Message_ListMessage_ItemsOrBuilder> getResultOrBuilderList() {
            return result_;
        }
        public int getResultCount() { return result_.size(); }
        /**
         * Delegates to List.get, so an index outside 0 to getResultCount() - 1 throws
         * IndexOutOfBoundsException.
         */
        public Message_ListMessage_Items getResult(int index) {
            return result_.get(index);
        }
        public Message_ListMessage_ItemsOrBuilder getResultOrBuilder(int index) {
            return result_.get(index);
        }

        /**
         * Uses bit 0x02 here, while the builder tracks lastTime in 0x04. Builder.buildPartial
         * performs that translation.
         */
        public boolean hasLastTime() { return (bitField0_ & 0x02) == 0x02; }
        public int getLastTime() { return lastTime_; }

        /**
         * Default values: zero ints and the shared immutable empty list. These are what the
         * getters return when a field is absent.
         */
        private void initFields() {
            total_ = 0;
            result_ = Collections.emptyList();
            lastTime_ = 0;
        }
        /**
         * Stores 1 on the first call and returns true, since no field is required. Later calls
         * answer from the memo.
         */
        public final boolean isInitialized() {
            if (memoizedIsInitialized != -1) return memoizedIsInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits the set scalar fields and every list element in ascending field-number order. Each
         * element becomes its own length-delimited record under field 2, and an empty list writes
         * nothing at all.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            // Computes and caches this message's size before any bytes go out. Through
            // computeMessageSize, each child also caches its own size, and writeMessage later
            // reads that size for the child's length prefix.
            getSerializedSize();
            if ((bitField0_ & 0x01) == 0x01) {
                output.writeInt32(1, total_);
            }
            for (int i = 0; i < result_.size(); i++) {
                output.writeMessage(2, result_.get(i));
            }
            if ((bitField0_ & 0x02) == 0x02) {
                output.writeInt32(3, lastTime_);
            }
        }

        /**
         * Sums the encoded length of every present field and caches it. For example, total = 300
         * with one 20-byte child and no lastTime gives computeInt32Size(1, 300) = 1 tag byte + 2
         * varint bytes = 3, plus computeMessageSize(2, child) = 1 + 1 length byte + 20 = 22, for a
         * total of 25.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Reuses the cached size when one exists. A negative total or lastTime costs 1 tag
            // byte plus 10 varint bytes, because int32 values are sign-extended to 64 bits on the
            // wire.
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 0x01) == 0x01) {
                size += CodedOutputStream
                    .computeInt32Size(1, total_);
            }
            for (int i = 0; i < result_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(2, result_.get(i));
            }
            if ((bitField0_ & 0x02) == 0x02) {
                size += CodedOutputStream
                    .computeInt32Size(3, lastTime_);
            }
            // Caches the computed size. Only the first call does the summing, and writeTo relies
            // on this.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands the Java-serialization replacement step to the superclass unchanged.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete encoded message. buildParsed reports a failed initialization check as
         * InvalidProtocolBufferException, though with no required fields that check always passes
         * here.
         */
        public static Message_ListMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        /**
         * Same as the ByteString overload but passes the registry down into nested reads. Since no
         * extensions are declared, the registry has no effect on the result.
         */
        public static Message_ListMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Parses the whole array as one message. Malformed input raises
         * InvalidProtocolBufferException from mergeFrom.
         */
        public static Message_ListMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Reads the stream until it ends and treats everything read as one message, so the stream
         * must contain nothing after this message.
         */
        public static Message_ListMessage parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. Returns null instead of throwing when the stream is already at its end
         * before the prefix.
         */
        public static Message_ListMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Registry-taking form of parseDelimitedFrom, with the same null result at end of stream.
         */
        public static Message_ListMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Parses from a CodedInputStream the caller already holds, reading until readTag returns
         * 0.
         */
        public static Message_ListMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Every builder starts empty. The private constructor is reached only through
         * Builder.create.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the set fields of prototype into a new builder. The list is adopted by reference
         * and copied only when the builder first changes it.
         */
        public static Builder newBuilder(Message_ListMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Starts a builder preloaded with this message, which is the way to derive a modified copy
         * of an immutable instance.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable accumulator for Message_ListMessage. Its bits are 0x01 total set, 0x02 result_
         * is a private ArrayList this builder may change in place, and 0x04 lastTime set.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                  Message_ListMessage, Builder>
                implements Message_ListMessageOrBuilder {
            private int bitField0_;
            private int lastTime_;
            private int total_;
            /**
             * Starts as the shared immutable empty list. ensureResultIsMutable replaces it with a
             * private ArrayList before the first change.
             */
            private List<Message_ListMessage_Items> result_ = Collections.emptyList();

            private Builder() {
                // The helper called here is empty, so construction only runs the field
                // initializers.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its bit. Dropping bit 0x02 together
             * with installing the empty list means the next add allocates a fresh list rather than
             * changing one a built message may hold.
             */
            public Builder clear() {
                super.clear();
                total_ = 0;
                bitField0_ = (bitField0_ & ~0x01);
                result_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x02);
                lastTime_ = 0;
                bitField0_ = (bitField0_ & ~0x04);
                return this;
            }

            /**
             * Snapshots the current state through buildPartial and merges it into a fresh builder.
             * buildPartial also freezes this builder's list, so each builder copies before its
             * next change and the two never share a mutable list.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Message_ListMessage getDefaultInstanceForType() {
                return Message_ListMessage.getDefaultInstance();
            }

            /**
             * Builds and checks initialization. The check cannot fail for this type, so in
             * practice this returns buildPartial's result.
             */
            public Message_ListMessage build() {
                Message_ListMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Used only by the static parse methods, so that a failed check surfaces as the parse
             * exception type those methods declare.
             */
            private Message_ListMessage buildParsed()
                    throws InvalidProtocolBufferException {
                Message_ListMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Creates the message and copies fields over, translating builder bits to message
             * bits. For example, builder bits 0x07 (total set, list owned, lastTime set) become
             * message bits 0x03, because the ownership bit is dropped and 0x04 moves to 0x02.
             */
            public Message_ListMessage buildPartial() {
                Message_ListMessage result = new Message_ListMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x01) == 0x01) {
                    to_bitField0_ |= 0x01;
                }
                result.total_ = total_;
                // Freezes an owned list before sharing it: the message gets an unmodifiable
                // wrapper and the builder gives up ownership. A later builder edit therefore
                // copies first instead of changing the list inside the built message.
                if ((bitField0_ & 0x02) == 0x02) {
                    result_ = Collections.unmodifiableList(result_);
                    bitField0_ = (bitField0_ & ~0x02);
                }
                result.result_ = result_;
                if ((from_bitField0_ & 0x04) == 0x04) {
                    to_bitField0_ |= 0x02;
                }
                result.lastTime_ = lastTime_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Scalars present in other overwrite this builder's values, and other's list is
             * appended after this builder's own. Merging the default instance is a no-op.
             */
            public Builder mergeFrom(Message_ListMessage other) {
                if (other == Message_ListMessage.getDefaultInstance()) return this;
                if (other.hasTotal()) {
                    setTotal(other.getTotal());
                }
                if (!other.result_.isEmpty()) {
                    // When this builder's list is empty, it adopts other's immutable list without
                    // copying and marks it as not owned. Otherwise it copies on write and appends,
                    // so own [a] merged with other [b, c] gives [a, b, c].
                    if (result_.isEmpty()) {
                        result_ = other.result_;
                        bitField0_ = (bitField0_ & ~0x02);
                    } else {
                        ensureResultIsMutable();
                        result_.addAll(other.result_);
                    }
                }
                if (other.hasLastTime()) {
                    setLastTime(other.getLastTime());
                }
                return this;
            }

            /**
             * Always true, because no field is required.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until readTag returns 0 at end of input, or until parseUnknownField
             * returns false at an end-group tag. A scalar field that appears twice keeps its last
             * value, while each field 2 record appends one more element.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Tags not listed below, such as 32 for a varint field 4, are passed
                            // to parseUnknownField, which consumes them. A default branch placed
                            // before the numbered cases still matches only tags with no case of
                            // their own.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint). readInt32 keeps the low 32
                        // bits of a longer varint.
                        case 8: {
                            bitField0_ |= 0x01;
                            total_ = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2. Each occurrence fills a fresh item
                        // builder from the length-delimited body and appends the result, and
                        // addResult claims the list first.
                        case 18: {
                            Message_ListMessage_Items.Builder subBuilder = Message_ListMessage_Items.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addResult(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 24 is field 3 as a varint, recorded under builder bit 0x04 rather
                        // than the message's 0x02.
                        case 24: {
                            bitField0_ |= 0x04;
                            lastTime_ = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public boolean hasTotal() {
                return (bitField0_ & 0x01) == 0x01;
            }
            public int getTotal() {
                return total_;
            }
            /**
             * Marks the field present even for 0, so writeTo will emit it.
             */
            public Builder setTotal(int value) {
                bitField0_ |= 0x01;
                total_ = value;
                return this;
            }
            /**
             * Clears presence and restores 0, so the field is left out of the encoded output.
             */
            public Builder clearTotal() {
                bitField0_ = (bitField0_ & ~0x01);
                total_ = 0;
                return this;
            }

            /**
             * Copy on write: when the builder does not own its list, it copies the current
             * contents, which may be a shared immutable list, into a new ArrayList and claims
             * ownership. Once owned, further calls do nothing until buildPartial or a clear gives
             * ownership up.
             */
            private void ensureResultIsMutable() {
                if ((bitField0_ & 0x02) != 0x02) {
                    result_ = new ArrayList<Message_ListMessage_Items>(result_);
                    bitField0_ |= 0x02;
                }
            }

            /**
             * Wraps the current list read-only. The view reflects later edits only until the
             * builder next replaces its list with a copy.
             */
            public List<Message_ListMessage_Items> getResultList() {
                return Collections.unmodifiableList(result_);
            }
            public int getResultCount() {
                return result_.size();
            }
            public Message_ListMessage_Items getResult(int index) {
                return result_.get(index);
            }
            /**
             * Rejects null. An index outside the current size throws from List.set after the list
             * has been claimed.
             */
            public Builder setResult(int index, Message_ListMessage_Items value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultIsMutable();
                result_.set(index, value);
                return this;
            }
            /**
             * Builds the element from the given builder first, so that builder can keep changing
             * without affecting this list.
             */
            public Builder setResult(int index, Message_ListMessage_Items.Builder builderForValue) {
                ensureResultIsMutable();
                result_.set(index, builderForValue.build());
                return this;
            }
            /**
             * Appends after claiming the list. This is also the path each parsed field 2 record
             * takes.
             */
            public Builder addResult(Message_ListMessage_Items value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultIsMutable();
                result_.add(value);
                return this;
            }
            /**
             * Inserts at index and shifts later elements right. An index greater than the size
             * throws from List.add.
             */
            public Builder addResult(int index, Message_ListMessage_Items value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultIsMutable();
                result_.add(index, value);
                return this;
            }
            public Builder addResult(Message_ListMessage_Items.Builder builderForValue) {
                ensureResultIsMutable();
                result_.add(builderForValue.build());
                return this;
            }
            public Builder addResult(int index, Message_ListMessage_Items.Builder builderForValue) {
                ensureResultIsMutable();
                result_.add(index, builderForValue.build());
                return this;
            }
            /**
             * Claims the list, then appends the values in iteration order through the library
             * helper.
             */
            public Builder addAllResult(
                    Iterable<? extends Message_ListMessage_Items> values) {
                ensureResultIsMutable();
                GeneratedMessageLite.Builder.addAll(values, result_);
                return this;
            }
            /**
             * Installs the shared empty list and drops ownership, without changing any list a
             * built message already holds.
             */
            public Builder clearResult() {
                result_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x02);
                return this;
            }
            /**
             * Claims the list before removing, so a list shared with a built message is copied
             * rather than shortened.
             */
            public Builder removeResult(int index) {
                ensureResultIsMutable();
                result_.remove(index);
                return this;
            }

            public boolean hasLastTime() {
                return (bitField0_ & 0x04) == 0x04;
            }
            public int getLastTime() {
                return lastTime_;
            }
            /**
             * Sets builder bit 0x04, which buildPartial maps to message bit 0x02.
             */
            public Builder setLastTime(int value) {
                bitField0_ |= 0x04;
                lastTime_ = value;
                return this;
            }
            public Builder clearLastTime() {
                bitField0_ = (bitField0_ & ~0x04);
                lastTime_ = 0;
                return this;
            }
        }
    }

    /**
     * Read-only accessors common to Message_ListMessage and its Builder, so code can accept either
     * one.
     */
    public interface Message_ListMessageOrBuilder
                  extends MessageLiteOrBuilder {
        int getLastTime();
        Message_ListMessage_Items getResult(int index);
        int getResultCount();
        List<Message_ListMessage_Items> getResultList();
        int getTotal();
        boolean hasLastTime();
        boolean hasTotal();
    }

    /**
     * One group record: fields 1 to 4 are strings (messageId, url, content, thumbUrl), fields 5 to
     * 9 are int32 (imageWidth, imageHeight, type, created, playTime), and field 10 is one nested
     * Message_ListMessage_Order. There is no repeated field, so the builder and the message share
     * a single bit layout.
     */
    public static final class Message_ListMessage_Groups extends
            GeneratedMessageLite
            implements Message_ListMessage_GroupsOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 3;
        public static final int CREATED_FIELD_NUMBER = 8;
        public static final int IMAGEHEIGHT_FIELD_NUMBER = 6;
        public static final int IMAGEWIDTH_FIELD_NUMBER = 5;
        public static final int MESSAGEID_FIELD_NUMBER = 1;
        public static final int ORDER_FIELD_NUMBER = 10;
        public static final int PLAYTIME_FIELD_NUMBER = 9;
        public static final int THUMBURL_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 7;
        public static final int URL_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Empty instance used by getDefaultInstance and for identity short-circuits in mergeFrom.
         */
        private static final Message_ListMessage_Groups defaultInstance = new Message_ListMessage_Groups(true);
        /**
         * Presence bits run 0x01 messageId, 0x02 url, 0x04 content, 0x08 thumbUrl, 0x10
         * imageWidth, 0x20 imageHeight, 0x40 type, 0x80 created, 0x100 playTime and 0x200 order,
         * the same in the builder.
         */
        private int bitField0_;
        /**
         * String fields are typed Object because they hold either a decoded String or the raw
         * ByteString read from the wire, and each getter converts lazily.
         */
        private Object content_;
        private int created_;
        private int imageHeight_;
        private int imageWidth_;
        private Object messageId_;
        /**
         * Defaults to the Order default instance, so getOrder returns that instance rather than
         * null when field 10 is absent.
         */
        private Message_ListMessage_Order order_;
        private int playTime_;
        private Object thumbUrl_;
        private int type_;
        private Object url_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private Message_ListMessage_Groups(Builder builder) {
            super(builder);
        }
        private Message_ListMessage_Groups(boolean noInit) {}

        public static Message_ListMessage_Groups getDefaultInstance() {
            return defaultInstance;
        }

        public Message_ListMessage_Groups getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasMessageId() { return (bitField0_ & 0x01) == 0x01; }
        /**
         * Returns the cached String if present. Otherwise it decodes the bytes as UTF-8 and caches
         * the String only when the bytes are valid UTF-8, so invalid input keeps its original
         * bytes for writeTo and is decoded again on every call.
         */
        public String getMessageId() {
            Object ref = messageId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    messageId_ = s;
                }
                return s;
            }
        }
        /**
         * The reverse conversion, used when encoding: a stored String is encoded to UTF-8 once and
         * cached as a ByteString. Alternating callers flip the field between the two forms without
         * changing its text.
         */
        private ByteString getMessageIdBytes() {
            Object ref = messageId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                messageId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUrl() { return (bitField0_ & 0x02) == 0x02; }
        /**
         * Same lazy decode as getMessageId, applied to field 2.
         */
        public String getUrl() {
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    url_ = s;
                }
                return s;
            }
        }
        /**
         * Same lazy encode as getMessageIdBytes, applied to field 2 and called from writeTo and
         * getSerializedSize.
         */
        private ByteString getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasContent() { return (bitField0_ & 0x04) == 0x04; }
        /**
         * Lazy decode for field 3, caching the String only for valid UTF-8.
         */
        public String getContent() {
            Object ref = content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    content_ = s;
                }
                return s;
            }
        }
        private ByteString getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasThumbUrl() { return (bitField0_ & 0x08) == 0x08; }
        /**
         * Lazy decode for field 4, following the same caching rule as the other string getters.
         */
        public String getThumbUrl() {
            Object ref = thumbUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    thumbUrl_ = s;
                }
                return s;
            }
        }
        private ByteString getThumbUrlBytes() {
            Object ref = thumbUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                thumbUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * The int32 fields 5 to 9 use bits 0x10 to 0x100 in turn, and their getters return 0 when
         * the bit is clear.
         */
        public boolean hasImageWidth() { return (bitField0_ & 0x10) == 0x10; }
        public int getImageWidth() { return imageWidth_; }

        public boolean hasImageHeight() { return (bitField0_ & 0x20) == 0x20; }
        public int getImageHeight() { return imageHeight_; }

        public boolean hasType() { return (bitField0_ & 0x40) == 0x40; }
        public int getType() { return type_; }

        public boolean hasCreated() { return (bitField0_ & 0x80) == 0x80; }
        public int getCreated() { return created_; }

        public boolean hasPlayTime() { return (bitField0_ & 0x100) == 0x100; }
        public int getPlayTime() { return playTime_; }

        /**
         * Presence is bit 0x200. getOrder never returns null, so call hasOrder to tell a missing
         * order from an empty one.
         */
        public boolean hasOrder() { return (bitField0_ & 0x200) == 0x200; }
        public Message_ListMessage_Order getOrder() { return order_; }

        /**
         * Defaults: empty strings, zero ints and the Order default instance.
         */
        private void initFields() {
            messageId_ = "";
            url_ = "";
            content_ = "";
            thumbUrl_ = "";
            imageWidth_ = 0;
            imageHeight_ = 0;
            type_ = 0;
            created_ = 0;
            playTime_ = 0;
            order_ = Message_ListMessage_Order.getDefaultInstance();
        }
        /**
         * Always true after the first call stores 1, since no field is required.
         */
        public final boolean isInitialized() {
            if (memoizedIsInitialized != -1) return memoizedIsInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits present fields in field-number order 1 to 10. String fields go out through the
         * getXBytes methods, which leave the fields holding ByteString afterwards.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            // Fills the size cache before writing. The Order child's cached size then serves as
            // its length prefix in writeMessage.
            getSerializedSize();
            if ((bitField0_ & 0x01) == 0x01) {
                output.writeBytes(1, getMessageIdBytes());
            }
            if ((bitField0_ & 0x02) == 0x02) {
                output.writeBytes(2, getUrlBytes());
            }
            if ((bitField0_ & 0x04) == 0x04) {
                output.writeBytes(3, getContentBytes());
            }
            if ((bitField0_ & 0x08) == 0x08) {
                output.writeBytes(4, getThumbUrlBytes());
            }
            if ((bitField0_ & 0x10) == 0x10) {
                output.writeInt32(5, imageWidth_);
            }
            if ((bitField0_ & 0x20) == 0x20) {
                output.writeInt32(6, imageHeight_);
            }
            if ((bitField0_ & 0x40) == 0x40) {
                output.writeInt32(7, type_);
            }
            if ((bitField0_ & 0x80) == 0x80) {
                output.writeInt32(8, created_);
            }
            if ((bitField0_ & 0x100) == 0x100) {
                output.writeInt32(9, playTime_);
            }
            // The nested order is written as a length-delimited field 10 (tag 82) whenever its bit
            // is set, even when it equals the default instance and its body is empty.
            if ((bitField0_ & 0x200) == 0x200) {
                output.writeMessage(10, order_);
            }
        }

        /**
         * Sums and caches the sizes of the present fields. For example, messageId "abc" gives
         * computeBytesSize(1, 3 bytes) = 1 tag + 1 length + 3 = 5 and imageWidth 640 gives 1 + 2 =
         * 3, a total of 8.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 0x01) == 0x01) {
                size += CodedOutputStream
                    .computeBytesSize(1, getMessageIdBytes());
            }
            if ((bitField0_ & 0x02) == 0x02) {
                size += CodedOutputStream
                    .computeBytesSize(2, getUrlBytes());
            }
            if ((bitField0_ & 0x04) == 0x04) {
                size += CodedOutputStream
                    .computeBytesSize(3, getContentBytes());
            }
            if ((bitField0_ & 0x08) == 0x08) {
                size += CodedOutputStream
                    .computeBytesSize(4, getThumbUrlBytes());
            }
            if ((bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream
                    .computeInt32Size(5, imageWidth_);
            }
            if ((bitField0_ & 0x20) == 0x20) {
                size += CodedOutputStream
                    .computeInt32Size(6, imageHeight_);
            }
            if ((bitField0_ & 0x40) == 0x40) {
                size += CodedOutputStream
                    .computeInt32Size(7, type_);
            }
            if ((bitField0_ & 0x80) == 0x80) {
                size += CodedOutputStream
                    .computeInt32Size(8, created_);
            }
            if ((bitField0_ & 0x100) == 0x100) {
                size += CodedOutputStream
                    .computeInt32Size(9, playTime_);
            }
            // The nested order contributes its own cached size plus its tag and length prefix.
            if ((bitField0_ & 0x200) == 0x200) {
                size += CodedOutputStream
                    .computeMessageSize(10, order_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete group record. The overloads below differ only in input type and in
         * whether they take a registry.
         */
        public static Message_ListMessage_Groups parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage_Groups parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static Message_ListMessage_Groups parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage_Groups parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static Message_ListMessage_Groups parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage_Groups parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Length-prefixed read that returns null when the stream is already at its end, letting a
         * caller loop over consecutive records.
         */
        public static Message_ListMessage_Groups parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Message_ListMessage_Groups parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Message_ListMessage_Groups parseFrom(
                CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage_Groups parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the set fields of prototype. The nested order goes through mergeOrder, so it
         * keeps a reference to prototype's order instead of rebuilding it.
         */
        public static Builder newBuilder(Message_ListMessage_Groups prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable accumulator for group records, with presence bits identical to the message's.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                  Message_ListMessage_Groups, Builder>
                implements Message_ListMessage_GroupsOrBuilder {
            private int bitField0_;
            private int created_;
            private int imageHeight_;
            private int imageWidth_;
            private int playTime_;
            private int type_;
            /**
             * String fields start as the empty String, so the getters work before anything is set.
             */
            private Object messageId_ = "";
            private Object url_ = "";
            private Object content_ = "";
            private Object thumbUrl_ = "";
            /**
             * Starts as the Order default instance. mergeOrder treats that identity as "nothing to
             * merge into yet".
             */
            private Message_ListMessage_Order order_ = Message_ListMessage_Order.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all ten fields and clears bits 0x01 to 0x200.
             */
            public Builder clear() {
                super.clear();
                messageId_ = "";
                bitField0_ = (bitField0_ & ~0x01);
                url_ = "";
                bitField0_ = (bitField0_ & ~0x02);
                content_ = "";
                bitField0_ = (bitField0_ & ~0x04);
                thumbUrl_ = "";
                bitField0_ = (bitField0_ & ~0x08);
                imageWidth_ = 0;
                bitField0_ = (bitField0_ & ~0x10);
                imageHeight_ = 0;
                bitField0_ = (bitField0_ & ~0x20);
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x40);
                created_ = 0;
                bitField0_ = (bitField0_ & ~0x80);
                playTime_ = 0;
                bitField0_ = (bitField0_ & ~0x100);
                order_ = Message_ListMessage_Order.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x200);
                return this;
            }

            /**
             * Snapshot-and-merge copy. The new builder refers to the same immutable string and
             * order objects.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Message_ListMessage_Groups getDefaultInstanceForType() {
                return Message_ListMessage_Groups.getDefaultInstance();
            }

            public Message_ListMessage_Groups build() {
                Message_ListMessage_Groups result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Message_ListMessage_Groups buildParsed()
                    throws InvalidProtocolBufferException {
                Message_ListMessage_Groups result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies the bits one to one (0x3FF stays 0x3FF) and hands over field references
             * without copying. Strings and the order are immutable or frozen, so sharing them is
             * sound.
             */
            public Message_ListMessage_Groups buildPartial() {
                Message_ListMessage_Groups result = new Message_ListMessage_Groups(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x01) == 0x01) {
                    to_bitField0_ |= 0x01;
                }
                result.messageId_ = messageId_;
                if ((from_bitField0_ & 0x02) == 0x02) {
                    to_bitField0_ |= 0x02;
                }
                result.url_ = url_;
                if ((from_bitField0_ & 0x04) == 0x04) {
                    to_bitField0_ |= 0x04;
                }
                result.content_ = content_;
                if ((from_bitField0_ & 0x08) == 0x08) {
                    to_bitField0_ |= 0x08;
                }
                result.thumbUrl_ = thumbUrl_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                result.imageWidth_ = imageWidth_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                }
                result.imageHeight_ = imageHeight_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x40;
                }
                result.type_ = type_;
                if ((from_bitField0_ & 0x80) == 0x80) {
                    to_bitField0_ |= 0x80;
                }
                result.created_ = created_;
                if ((from_bitField0_ & 0x100) == 0x100) {
                    to_bitField0_ |= 0x100;
                }
                result.playTime_ = playTime_;
                if ((from_bitField0_ & 0x200) == 0x200) {
                    to_bitField0_ |= 0x200;
                }
                result.order_ = order_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies every field present in other. Strings pass through other's getters, so they
             * arrive decoded, and the order is merged field by field through mergeOrder rather
             * than replaced.
             */
            public Builder mergeFrom(Message_ListMessage_Groups other) {
                if (other == Message_ListMessage_Groups.getDefaultInstance()) return this;
                if (other.hasMessageId()) {
                    setMessageId(other.getMessageId());
                }
                if (other.hasUrl()) {
                    setUrl(other.getUrl());
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                if (other.hasThumbUrl()) {
                    setThumbUrl(other.getThumbUrl());
                }
                if (other.hasImageWidth()) {
                    setImageWidth(other.getImageWidth());
                }
                if (other.hasImageHeight()) {
                    setImageHeight(other.getImageHeight());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasCreated()) {
                    setCreated(other.getCreated());
                }
                if (other.hasPlayTime()) {
                    setPlayTime(other.getPlayTime());
                }
                // A present order in other is combined with this builder's order, so fields set
                // only on this side survive the merge.
                if (other.hasOrder()) {
                    mergeOrder(other.getOrder());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0 or an end-group tag. Fields 1 to 4 are stored as raw ByteString
             * with decoding deferred to the getters, fields 5 to 9 are varints, and field 10 is a
             * nested message.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2. The bytes are kept undecoded, so
                        // parsing never fails on bad UTF-8.
                        case 10: {
                            bitField0_ |= 0x01;
                            messageId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x02;
                            url_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x04;
                            content_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x08;
                            thumbUrl_ = input.readBytes();
                            break;
                        }
                        // Tag 40 is (5 << 3) | 0, the imageWidth varint. Tags 48, 56, 64 and 72
                        // cover fields 6 to 9 in the same way.
                        case 40: {
                            bitField0_ |= 0x10;
                            imageWidth_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x20;
                            imageHeight_ = input.readInt32();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x40;
                            type_ = input.readInt32();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x80;
                            created_ = input.readInt32();
                            break;
                        }
                        case 72: {
                            bitField0_ |= 0x100;
                            playTime_ = input.readInt32();
                            break;
                        }
                        // Tag 82 is field 10. When an order is already present, the sub-builder
                        // starts from it, so two occurrences merge: if the first sets orderId and
                        // the second sets status, the result holds both.
                        case 82: {
                            Message_ListMessage_Order.Builder subBuilder = Message_ListMessage_Order.newBuilder();
                            if (hasOrder()) {
                                subBuilder.mergeFrom(getOrder());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // Stores the merged order and sets bit 0x200. buildPartial is used
                            // because Order has no required fields to check.
                            setOrder(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            public boolean hasMessageId() {
                return (bitField0_ & 0x01) == 0x01;
            }
            /**
             * Decodes stored bytes and caches the String without the UTF-8 validity check the
             * message getter makes. After this call the builder holds text, and buildPartial
             * passes that text on.
             */
            public String getMessageId() {
                Object ref = messageId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    messageId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Rejects null and marks the field present, even for an empty String.
             */
            public Builder setMessageId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01;
                messageId_ = value;
                return this;
            }
            /**
             * Clears presence and resets the value to the default instance's messageId, which is
             * the empty String set in initFields.
             */
            public Builder clearMessageId() {
                bitField0_ = (bitField0_ & ~0x01);
                messageId_ = Message_ListMessage_Groups.getDefaultInstance().getMessageId();
                return this;
            }
            /**
             * Package-private raw setter that stores bytes as given and marks the field present,
             * with no null check and no decoding.
             */
            void setMessageId(ByteString value) {
                bitField0_ |= 0x01;
                messageId_ = value;
            }

            public boolean hasUrl() {
                return (bitField0_ & 0x02) == 0x02;
            }
            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Same null rejection and presence marking as setMessageId, for field 2.
             */
            public Builder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x02;
                url_ = value;
                return this;
            }
            public Builder clearUrl() {
                bitField0_ = (bitField0_ & ~0x02);
                url_ = Message_ListMessage_Groups.getDefaultInstance().getUrl();
                return this;
            }
            void setUrl(ByteString value) {
                bitField0_ |= 0x02;
                url_ = value;
            }

            public boolean hasContent() {
                return (bitField0_ & 0x04) == 0x04;
            }
            public String getContent() {
                Object ref = content_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Null-rejecting setter for field 3, bit 0x04.
             */
            public Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x04;
                content_ = value;
                return this;
            }
            public Builder clearContent() {
                bitField0_ = (bitField0_ & ~0x04);
                content_ = Message_ListMessage_Groups.getDefaultInstance().getContent();
                return this;
            }
            void setContent(ByteString value) {
                bitField0_ |= 0x04;
                content_ = value;
            }

            public boolean hasThumbUrl() {
                return (bitField0_ & 0x08) == 0x08;
            }
            public String getThumbUrl() {
                Object ref = thumbUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    thumbUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Null-rejecting setter for field 4, bit 0x08.
             */
            public Builder setThumbUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x08;
                thumbUrl_ = value;
                return this;
            }
            public Builder clearThumbUrl() {
                bitField0_ = (bitField0_ & ~0x08);
                thumbUrl_ = Message_ListMessage_Groups.getDefaultInstance().getThumbUrl();
                return this;
            }
            void setThumbUrl(ByteString value) {
                bitField0_ |= 0x08;
                thumbUrl_ = value;
            }

            public boolean hasImageWidth() {
                return (bitField0_ & 0x10) == 0x10;
            }
            public int getImageWidth() {
                return imageWidth_;
            }
            /**
             * Marks imageWidth present with bit 0x10, even when the value is 0.
             */
            public Builder setImageWidth(int value) {
                bitField0_ |= 0x10;
                imageWidth_ = value;
                return this;
            }
            public Builder clearImageWidth() {
                bitField0_ = (bitField0_ & ~0x10);
                imageWidth_ = 0;
                return this;
            }

            public boolean hasImageHeight() {
                return (bitField0_ & 0x20) == 0x20;
            }
            public int getImageHeight() {
                return imageHeight_;
            }
            public Builder setImageHeight(int value) {
                bitField0_ |= 0x20;
                imageHeight_ = value;
                return this;
            }
            public Builder clearImageHeight() {
                bitField0_ = (bitField0_ & ~0x20);
                imageHeight_ = 0;
                return this;
            }

            public boolean hasType() {
                return (bitField0_ & 0x40) == 0x40;
            }
            public int getType() {
                return type_;
            }
            /**
             * Marks type present with bit 0x40. The value is stored as given, with no range check.
             */
            public Builder setType(int value) {
                bitField0_ |= 0x40;
                type_ = value;
                return this;
            }
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x40);
                type_ = 0;
                return this;
            }

            public boolean hasCreated() {
                return (bitField0_ & 0x80) == 0x80;
            }
            public int getCreated() {
                return created_;
            }
            /**
             * Marks created present with bit 0x80.
             */
            public Builder setCreated(int value) {
                bitField0_ |= 0x80;
                created_ = value;
                return this;
            }
            public Builder clearCreated() {
                bitField0_ = (bitField0_ & ~0x80);
                created_ = 0;
                return this;
            }

            public boolean hasPlayTime() {
                return (bitField0_ & 0x100) == 0x100;
            }
            public int getPlayTime() {
                return playTime_;
            }
            /**
             * Marks playTime present with bit 0x100.
             */
            public Builder setPlayTime(int value) {
                bitField0_ |= 0x100;
                playTime_ = value;
                return this;
            }
            public Builder clearPlayTime() {
                bitField0_ = (bitField0_ & ~0x100);
                playTime_ = 0;
                return this;
            }

            public boolean hasOrder() {
                return (bitField0_ & 0x200) == 0x200;
            }
            public Message_ListMessage_Order getOrder() {
                return order_;
            }
            /**
             * Rejects null, replaces any existing order outright and marks field 10 present.
             */
            public Builder setOrder(Message_ListMessage_Order value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                order_ = value;
                bitField0_ |= 0x200;
                return this;
            }
            /**
             * Builds the order from the given builder, so that builder's later changes are not
             * seen here.
             */
            public Builder setOrder(Message_ListMessage_Order.Builder builderForValue) {
                order_ = builderForValue.build();
                bitField0_ |= 0x200;
                return this;
            }
            /**
             * When an order is already present and is not the default instance, builds a new order
             * from the current one with value merged over it. Otherwise it simply adopts value.
             * For example, current {orderId "A"} merged with {status 2} gives {orderId "A", status
             * 2}.
             */
            public Builder mergeOrder(Message_ListMessage_Order value) {
                if (((bitField0_ & 0x200) == 0x200) &&
                      order_ != Message_ListMessage_Order.getDefaultInstance()) {
                    order_ =
                      Message_ListMessage_Order.newBuilder(order_).mergeFrom(value).buildPartial();
                } else {
                    order_ = value;
                }
                bitField0_ |= 0x200;
                return this;
            }
            /**
             * Restores the Order default instance and clears bit 0x200, so the next mergeOrder
             * adopts its argument directly.
             */
            public Builder clearOrder() {
                order_ = Message_ListMessage_Order.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x200);
                return this;
            }
        }
    }

    /**
     * Read-only accessors shared by Message_ListMessage_Groups and its Builder.
     */
    public interface Message_ListMessage_GroupsOrBuilder
                  extends MessageLiteOrBuilder {
        String getContent();
        int getCreated();
        int getImageHeight();
        int getImageWidth();
        String getMessageId();
        Message_ListMessage_Order getOrder();
        int getPlayTime();
        String getThumbUrl();
        int getType();
        String getUrl();
        boolean hasContent();
        boolean hasCreated();
        boolean hasImageHeight();
        boolean hasImageWidth();
        boolean hasMessageId();
        boolean hasOrder();
        boolean hasPlayTime();
        boolean hasThumbUrl();
        boolean hasType();
        boolean hasUrl();
    }

    /**
     * One item record: fields 1 to 5 are strings (nickname, wxuin, openid, appid, avatar), field 6
     * is a repeated list of group records named messages, and field 7 is the int32 mhid.
     */
    public static final class Message_ListMessage_Items extends
            GeneratedMessageLite
            implements Message_ListMessage_ItemsOrBuilder {
        public static final int APPID_FIELD_NUMBER = 4;
        public static final int AVATAR_FIELD_NUMBER = 5;
        public static final int MESSAGES_FIELD_NUMBER = 6;
        public static final int MHID_FIELD_NUMBER = 7;
        public static final int NICKNAME_FIELD_NUMBER = 1;
        public static final int OPENID_FIELD_NUMBER = 3;
        public static final int WXUIN_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Empty instance used as the default for this type and as the no-op marker in mergeFrom.
         */
        private static final Message_ListMessage_Items defaultInstance = new Message_ListMessage_Items(true);
        private Object appid_;
        private Object avatar_;
        /**
         * Message bits are 0x01 to 0x10 for the five strings and 0x20 for mhid. The builder keeps
         * 0x20 for list ownership and moves mhid to 0x40.
         */
        private int bitField0_;
        /**
         * Either the shared empty list or an unmodifiable list frozen by Builder.buildPartial.
         */
        private List<Message_ListMessage_Groups> messages_;
        private int mhid_;
        private Object nickname_;
        private Object openid_;
        private Object wxuin_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private Message_ListMessage_Items(Builder builder) {
            super(builder);
        }
        private Message_ListMessage_Items(boolean noInit) {}

        public static Message_ListMessage_Items getDefaultInstance() {
            return defaultInstance;
        }

        public Message_ListMessage_Items getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasNickname() { return (bitField0_ & 0x01) == 0x01; }
        /**
         * Lazy decode for field 1. A String is cached only when the bytes are valid UTF-8.
         */
        public String getNickname() {
            Object ref = nickname_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    nickname_ = s;
                }
                return s;
            }
        }
        /**
         * Lazy encode for field 1, caching the ByteString for later size and write calls.
         */
        private ByteString getNicknameBytes() {
            Object ref = nickname_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                nickname_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasWxuin() { return (bitField0_ & 0x02) == 0x02; }
        /**
         * Lazy decode for field 2, following the same rule as getNickname.
         */
        public String getWxuin() {
            Object ref = wxuin_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    wxuin_ = s;
                }
                return s;
            }
        }
        private ByteString getWxuinBytes() {
            Object ref = wxuin_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                wxuin_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasOpenid() { return (bitField0_ & 0x04) == 0x04; }
        /**
         * Lazy decode for field 3.
         */
        public String getOpenid() {
            Object ref = openid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    openid_ = s;
                }
                return s;
            }
        }
        private ByteString getOpenidBytes() {
            Object ref = openid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                openid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasAppid() { return (bitField0_ & 0x08) == 0x08; }
        /**
         * Lazy decode for field 4.
         */
        public String getAppid() {
            Object ref = appid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    appid_ = s;
                }
                return s;
            }
        }
        private ByteString getAppidBytes() {
            Object ref = appid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasAvatar() { return (bitField0_ & 0x10) == 0x10; }
        /**
         * Lazy decode for field 5.
         */
        public String getAvatar() {
            Object ref = avatar_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    avatar_ = s;
                }
                return s;
            }
        }
        private ByteString getAvatarBytes() {
            Object ref = avatar_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                avatar_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns the internal list without copying. It is unmodifiable or empty, so it cannot be
         * changed through this reference.
         */
        public List<Message_ListMessage_Groups> getMessagesList() {
            return messages_;
        }
        public List<? extends Message_ListMessage_GroupsOrBuilder> getMessagesOrBuilderList() {
            return messages_;
        }
        public int getMessagesCount() { return messages_.size(); }
        public Message_ListMessage_Groups getMessages(int index) {
            return messages_.get(index);
        }
        public Message_ListMessage_GroupsOrBuilder getMessagesOrBuilder(int index) {
            return messages_.get(index);
        }

        /**
         * Presence of mhid is bit 0x20 in the message, which buildPartial maps from builder bit
         * 0x40.
         */
        public boolean hasMhid() { return (bitField0_ & 0x20) == 0x20; }
        public int getMhid() { return mhid_; }

        /**
         * Defaults: five empty strings, the shared empty list and 0.
         */
        private void initFields() {
            nickname_ = "";
            wxuin_ = "";
            openid_ = "";
            appid_ = "";
            avatar_ = "";
            messages_ = Collections.emptyList();
            mhid_ = 0;
        }
        /**
         * Memoized and always true, since no field is required.
         */
        public final boolean isInitialized() {
            if (memoizedIsInitialized != -1) return memoizedIsInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 5 when present, each group as its own field 6 record in list order,
         * and then field 7. An empty list emits nothing for field 6.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            // Caches this record's size and, through computeMessageSize, each group's size before
            // writing begins.
            getSerializedSize();
            if ((bitField0_ & 0x01) == 0x01) {
                output.writeBytes(1, getNicknameBytes());
            }
            if ((bitField0_ & 0x02) == 0x02) {
                output.writeBytes(2, getWxuinBytes());
            }
            if ((bitField0_ & 0x04) == 0x04) {
                output.writeBytes(3, getOpenidBytes());
            }
            if ((bitField0_ & 0x08) == 0x08) {
                output.writeBytes(4, getAppidBytes());
            }
            if ((bitField0_ & 0x10) == 0x10) {
                output.writeBytes(5, getAvatarBytes());
            }
            for (int i = 0; i < messages_.size(); i++) {
                output.writeMessage(6, messages_.get(i));
            }
            if ((bitField0_ & 0x20) == 0x20) {
                output.writeInt32(7, mhid_);
            }
        }

        /**
         * Sums and caches the field sizes. For example, a 4-byte nickname costs 1 + 1 + 4 = 6, two
         * groups of 10 and 12 bytes cost (1 + 1 + 10) + (1 + 1 + 12) = 26, and mhid 7 costs 2, for
         * 34 in total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 0x01) == 0x01) {
                size += CodedOutputStream
                    .computeBytesSize(1, getNicknameBytes());
            }
            if ((bitField0_ & 0x02) == 0x02) {
                size += CodedOutputStream
                    .computeBytesSize(2, getWxuinBytes());
            }
            if ((bitField0_ & 0x04) == 0x04) {
                size += CodedOutputStream
                    .computeBytesSize(3, getOpenidBytes());
            }
            if ((bitField0_ & 0x08) == 0x08) {
                size += CodedOutputStream
                    .computeBytesSize(4, getAppidBytes());
            }
            if ((bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream
                    .computeBytesSize(5, getAvatarBytes());
            }
            for (int i = 0; i < messages_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(6, messages_.get(i));
            }
            if ((bitField0_ & 0x20) == 0x20) {
                size += CodedOutputStream
                    .computeInt32Size(7, mhid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete item record from bytes. The other overloads differ only in input type
         * and registry.
         */
        public static Message_ListMessage_Items parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage_Items parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static Message_ListMessage_Items parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage_Items parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static Message_ListMessage_Items parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage_Items parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Reads one length-prefixed item record, or returns null when the stream is already at its
         * end.
         */
        public static Message_ListMessage_Items parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Message_ListMessage_Items parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Message_ListMessage_Items parseFrom(
                CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage_Items parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies prototype's set fields. The groups list is adopted by reference until the builder
         * first changes it.
         */
        public static Builder newBuilder(Message_ListMessage_Items prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable accumulator for item records. Bits 0x01 to 0x10 mark the strings, 0x20 marks
         * ownership of messages_, and 0x40 marks mhid.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                  Message_ListMessage_Items, Builder>
                implements Message_ListMessage_ItemsOrBuilder {
            private int bitField0_;
            private int mhid_;
            private Object nickname_ = "";
            private Object wxuin_ = "";
            private Object openid_ = "";
            private Object appid_ = "";
            private Object avatar_ = "";
            /**
             * Starts as the shared immutable empty list, and ensureMessagesIsMutable swaps in a
             * private copy before the first change.
             */
            private List<Message_ListMessage_Groups> messages_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all fields. Clearing 0x20 gives up list ownership and clearing 0x40 drops
             * mhid.
             */
            public Builder clear() {
                super.clear();
                nickname_ = "";
                bitField0_ = (bitField0_ & ~0x01);
                wxuin_ = "";
                bitField0_ = (bitField0_ & ~0x02);
                openid_ = "";
                bitField0_ = (bitField0_ & ~0x04);
                appid_ = "";
                bitField0_ = (bitField0_ & ~0x08);
                avatar_ = "";
                bitField0_ = (bitField0_ & ~0x10);
                messages_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x20);
                mhid_ = 0;
                bitField0_ = (bitField0_ & ~0x40);
                return this;
            }

            /**
             * Copies through a buildPartial snapshot. That call also freezes this builder's list,
             * so both builders copy before their next change.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Message_ListMessage_Items getDefaultInstanceForType() {
                return Message_ListMessage_Items.getDefaultInstance();
            }

            public Message_ListMessage_Items build() {
                Message_ListMessage_Items result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Message_ListMessage_Items buildParsed()
                    throws InvalidProtocolBufferException {
                Message_ListMessage_Items result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Translates bits while copying fields: 0x01 to 0x10 carry over, 0x20 is dropped and
             * 0x40 becomes 0x20. For example, builder 0x61 (nickname, owned list, mhid) yields
             * message 0x21.
             */
            public Message_ListMessage_Items buildPartial() {
                Message_ListMessage_Items result = new Message_ListMessage_Items(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x01) == 0x01) {
                    to_bitField0_ |= 0x01;
                }
                result.nickname_ = nickname_;
                if ((from_bitField0_ & 0x02) == 0x02) {
                    to_bitField0_ |= 0x02;
                }
                result.wxuin_ = wxuin_;
                if ((from_bitField0_ & 0x04) == 0x04) {
                    to_bitField0_ |= 0x04;
                }
                result.openid_ = openid_;
                if ((from_bitField0_ & 0x08) == 0x08) {
                    to_bitField0_ |= 0x08;
                }
                result.appid_ = appid_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                result.avatar_ = avatar_;
                // Freezes the owned list before the message receives it, so later builder edits
                // copy instead of changing the built record.
                if ((bitField0_ & 0x20) == 0x20) {
                    messages_ = Collections.unmodifiableList(messages_);
                    bitField0_ = (bitField0_ & ~0x20);
                }
                result.messages_ = messages_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x20;
                }
                result.mhid_ = mhid_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Present strings and mhid overwrite this builder's values, and other's groups are
             * appended after the existing ones.
             */
            public Builder mergeFrom(Message_ListMessage_Items other) {
                if (other == Message_ListMessage_Items.getDefaultInstance()) return this;
                if (other.hasNickname()) {
                    setNickname(other.getNickname());
                }
                if (other.hasWxuin()) {
                    setWxuin(other.getWxuin());
                }
                if (other.hasOpenid()) {
                    setOpenid(other.getOpenid());
                }
                if (other.hasAppid()) {
                    setAppid(other.getAppid());
                }
                if (other.hasAvatar()) {
                    setAvatar(other.getAvatar());
                }
                // An empty own list adopts other's immutable list by reference with ownership
                // cleared. A non-empty one is claimed and extended, turning [g1] plus [g2] into
                // [g1, g2].
                if (!other.messages_.isEmpty()) {
                    if (messages_.isEmpty()) {
                        messages_ = other.messages_;
                        bitField0_ = (bitField0_ & ~0x20);
                    } else {
                        ensureMessagesIsMutable();
                        messages_.addAll(other.messages_);
                    }
                }
                if (other.hasMhid()) {
                    setMhid(other.getMhid());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0 or an end-group tag. Tags 10 to 42 are the five strings kept as
             * raw bytes, 50 is a nested group and 56 is mhid.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x01;
                            nickname_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x02;
                            wxuin_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x04;
                            openid_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x08;
                            appid_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x10;
                            avatar_ = input.readBytes();
                            break;
                        }
                        // Tag 50 is (6 << 3) | 2. Each occurrence parses one group into a fresh
                        // builder and appends it, so the list order matches the order in the
                        // input.
                        case 50: {
                            Message_ListMessage_Groups.Builder subBuilder = Message_ListMessage_Groups.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addMessages(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 56 is field 7 as a varint, recorded under builder bit 0x40.
                        case 56: {
                            bitField0_ |= 0x40;
                            mhid_ = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public boolean hasNickname() {
                return (bitField0_ & 0x01) == 0x01;
            }
            /**
             * Decodes and caches without a UTF-8 validity check, so the builder holds text from
             * then on.
             */
            public String getNickname() {
                Object ref = nickname_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    nickname_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Rejects null and marks nickname present under bit 0x01.
             */
            public Builder setNickname(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01;
                nickname_ = value;
                return this;
            }
            /**
             * Resets nickname to the default instance's empty value and clears its bit.
             */
            public Builder clearNickname() {
                bitField0_ = (bitField0_ & ~0x01);
                nickname_ = Message_ListMessage_Items.getDefaultInstance().getNickname();
                return this;
            }
            void setNickname(ByteString value) {
                bitField0_ |= 0x01;
                nickname_ = value;
            }

            public boolean hasWxuin() {
                return (bitField0_ & 0x02) == 0x02;
            }
            public String getWxuin() {
                Object ref = wxuin_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    wxuin_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Null-rejecting setter for wxuin, bit 0x02.
             */
            public Builder setWxuin(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x02;
                wxuin_ = value;
                return this;
            }
            public Builder clearWxuin() {
                bitField0_ = (bitField0_ & ~0x02);
                wxuin_ = Message_ListMessage_Items.getDefaultInstance().getWxuin();
                return this;
            }
            void setWxuin(ByteString value) {
                bitField0_ |= 0x02;
                wxuin_ = value;
            }

            public boolean hasOpenid() {
                return (bitField0_ & 0x04) == 0x04;
            }
            public String getOpenid() {
                Object ref = openid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    openid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Null-rejecting setter for openid, bit 0x04.
             */
            public Builder setOpenid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x04;
                openid_ = value;
                return this;
            }
            public Builder clearOpenid() {
                bitField0_ = (bitField0_ & ~0x04);
                openid_ = Message_ListMessage_Items.getDefaultInstance().getOpenid();
                return this;
            }
            void setOpenid(ByteString value) {
                bitField0_ |= 0x04;
                openid_ = value;
            }

            public boolean hasAppid() {
                return (bitField0_ & 0x08) == 0x08;
            }
            public String getAppid() {
                Object ref = appid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    appid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Null-rejecting setter for appid, bit 0x08.
             */
            public Builder setAppid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x08;
                appid_ = value;
                return this;
            }
            public Builder clearAppid() {
                bitField0_ = (bitField0_ & ~0x08);
                appid_ = Message_ListMessage_Items.getDefaultInstance().getAppid();
                return this;
            }
            void setAppid(ByteString value) {
                bitField0_ |= 0x08;
                appid_ = value;
            }

            public boolean hasAvatar() {
                return (bitField0_ & 0x10) == 0x10;
            }
            public String getAvatar() {
                Object ref = avatar_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    avatar_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Null-rejecting setter for avatar, bit 0x10.
             */
            public Builder setAvatar(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x10;
                avatar_ = value;
                return this;
            }
            public Builder clearAvatar() {
                bitField0_ = (bitField0_ & ~0x10);
                avatar_ = Message_ListMessage_Items.getDefaultInstance().getAvatar();
                return this;
            }
            void setAvatar(ByteString value) {
                bitField0_ |= 0x10;
                avatar_ = value;
            }

            /**
             * Copy on write for the groups list: when not owned, it copies the contents into a new
             * ArrayList and sets 0x20. Until buildPartial or a clear drops the bit, later calls do
             * nothing.
             */
            private void ensureMessagesIsMutable() {
                if ((bitField0_ & 0x20) != 0x20) {
                    messages_ = new ArrayList<Message_ListMessage_Groups>(messages_);
                    bitField0_ |= 0x20;
                }
            }

            /**
             * Read-only view of the current list, tracking edits only until the builder swaps in a
             * copy.
             */
            public List<Message_ListMessage_Groups> getMessagesList() {
                return Collections.unmodifiableList(messages_);
            }
            public int getMessagesCount() {
                return messages_.size();
            }
            public Message_ListMessage_Groups getMessages(int index) {
                return messages_.get(index);
            }
            /**
             * Rejects null, claims the list, then replaces the element at index. A bad index
             * throws from List.set.
             */
            public Builder setMessages(int index, Message_ListMessage_Groups value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMessagesIsMutable();
                messages_.set(index, value);
                return this;
            }
            public Builder setMessages(int index, Message_ListMessage_Groups.Builder builderForValue) {
                ensureMessagesIsMutable();
                messages_.set(index, builderForValue.build());
                return this;
            }
            /**
             * Appends after claiming the list. This is also the path used for each parsed field 6
             * record.
             */
            public Builder addMessages(Message_ListMessage_Groups value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMessagesIsMutable();
                messages_.add(value);
                return this;
            }
            public Builder addMessages(int index, Message_ListMessage_Groups value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMessagesIsMutable();
                messages_.add(index, value);
                return this;
            }
            public Builder addMessages(Message_ListMessage_Groups.Builder builderForValue) {
                ensureMessagesIsMutable();
                messages_.add(builderForValue.build());
                return this;
            }
            public Builder addMessages(int index, Message_ListMessage_Groups.Builder builderForValue) {
                ensureMessagesIsMutable();
                messages_.add(index, builderForValue.build());
                return this;
            }
            /**
             * Claims the list, then appends every value in iteration order.
             */
            public Builder addAllMessages(
                    Iterable<? extends Message_ListMessage_Groups> values) {
                ensureMessagesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, messages_);
                return this;
            }
            /**
             * Installs the shared empty list and drops ownership. Lists held by built records are
             * unaffected.
             */
            public Builder clearMessages() {
                messages_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x20);
                return this;
            }
            /**
             * Claims before removing, so a list shared with a built record is copied rather than
             * shortened.
             */
            public Builder removeMessages(int index) {
                ensureMessagesIsMutable();
                messages_.remove(index);
                return this;
            }

            public boolean hasMhid() {
                return (bitField0_ & 0x40) == 0x40;
            }
            public int getMhid() {
                return mhid_;
            }
            /**
             * Uses builder bit 0x40, which buildPartial maps to message bit 0x20.
             */
            public Builder setMhid(int value) {
                bitField0_ |= 0x40;
                mhid_ = value;
                return this;
            }
            public Builder clearMhid() {
                bitField0_ = (bitField0_ & ~0x40);
                mhid_ = 0;
                return this;
            }
        }
    }

    /**
     * Read-only accessors shared by Message_ListMessage_Items and its Builder.
     */
    public interface Message_ListMessage_ItemsOrBuilder
                  extends MessageLiteOrBuilder {
        String getAppid();
        String getAvatar();
        Message_ListMessage_Groups getMessages(int index);
        int getMessagesCount();
        List<Message_ListMessage_Groups> getMessagesList();
        int getMhid();
        String getNickname();
        String getOpenid();
        String getWxuin();
        boolean hasAppid();
        boolean hasAvatar();
        boolean hasMhid();
        boolean hasNickname();
        boolean hasOpenid();
        boolean hasWxuin();
    }

    /**
     * One order record with twelve fields. Eight are strings, including realPrice, shippingFee and
     * deliveryTime, which travel as text, so arithmetic on them needs parsing first. orderTime,
     * status and shippingFeeRule are int32, and field 5 is a repeated list of order lines named
     * products.
     */
    public static final class Message_ListMessage_Order extends
            GeneratedMessageLite
            implements Message_ListMessage_OrderOrBuilder {
        public static final int ADDRESS_FIELD_NUMBER = 4;
        public static final int COUPONDESC_FIELD_NUMBER = 8;
        public static final int DELIVERYTIME_FIELD_NUMBER = 12;
        public static final int NOTES_FIELD_NUMBER = 6;
        public static final int ORDERID_FIELD_NUMBER = 1;
        public static final int ORDERTIME_FIELD_NUMBER = 2;
        public static final int PHONENUMBER_FIELD_NUMBER = 3;
        public static final int PRODUCTS_FIELD_NUMBER = 5;
        public static final int REALPRICE_FIELD_NUMBER = 7;
        public static final int SHIPPINGFEERULE_FIELD_NUMBER = 11;
        public static final int SHIPPINGFEE_FIELD_NUMBER = 10;
        public static final int STATUS_FIELD_NUMBER = 9;
        private static final long serialVersionUID = 0L;
        /**
         * Empty instance, returned by Groups.getOrder when no order was set.
         */
        private static final Message_ListMessage_Order defaultInstance = new Message_ListMessage_Order(true);
        private Object address_;
        /**
         * Message bits are 0x01 orderId, 0x02 orderTime, 0x04 phoneNumber, 0x08 address, 0x10
         * notes, 0x20 realPrice, 0x40 couponDesc, 0x80 status, 0x100 shippingFee, 0x200
         * shippingFeeRule and 0x400 deliveryTime.
         */
        private int bitField0_;
        private Object couponDesc_;
        private Object deliveryTime_;
        private Object notes_;
        private Object orderId_;
        private int orderTime_;
        private Object phoneNumber_;
        /**
         * Either the shared empty list or an unmodifiable list frozen by Builder.buildPartial.
         */
        private List<Message_ListMessage_OrderItems> products_;
        private Object realPrice_;
        private int shippingFeeRule_;
        private Object shippingFee_;
        private int status_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private Message_ListMessage_Order(Builder builder) {
            super(builder);
        }
        private Message_ListMessage_Order(boolean noInit) {}

        public static Message_ListMessage_Order getDefaultInstance() {
            return defaultInstance;
        }

        public Message_ListMessage_Order getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasOrderId() { return (bitField0_ & 0x01) == 0x01; }
        /**
         * Lazy decode for field 1. The String is cached only when the stored bytes are valid
         * UTF-8.
         */
        public String getOrderId() {
            Object ref = orderId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    orderId_ = s;
                }
                return s;
            }
        }
        /**
         * Lazy encode for field 1, used by writeTo and getSerializedSize.
         */
        private ByteString getOrderIdBytes() {
            Object ref = orderId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                orderId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasOrderTime() { return (bitField0_ & 0x02) == 0x02; }
        /**
         * Field 2 is an int32 varint, and its getter returns 0 when bit 0x02 is clear.
         */
        public int getOrderTime() { return orderTime_; }

        public boolean hasPhoneNumber() { return (bitField0_ & 0x04) == 0x04; }
        /**
         * Lazy decode for field 3, following the same caching rule.
         */
        public String getPhoneNumber() {
            Object ref = phoneNumber_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    phoneNumber_ = s;
                }
                return s;
            }
        }
        private ByteString getPhoneNumberBytes() {
            Object ref = phoneNumber_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                phoneNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasAddress() { return (bitField0_ & 0x08) == 0x08; }
        /**
         * Lazy decode for field 4.
         */
        public String getAddress() {
            Object ref = address_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    address_ = s;
                }
                return s;
            }
        }
        private ByteString getAddressBytes() {
            Object ref = address_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                address_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns the internal products list without copying. It is immutable, so it cannot be
         * changed through this reference.
         */
        public List<Message_ListMessage_OrderItems> getProductsList() {
            return products_;
        }
        public List<? extends Message_ListMessage_OrderItemsOrBuilder> getProductsOrBuilderList() {
            return products_;
        }
        public int getProductsCount() { return products_.size(); }
        public Message_ListMessage_OrderItems getProducts(int index) {
            return products_.get(index);
        }
        public Message_ListMessage_OrderItemsOrBuilder getProductsOrBuilder(int index) {
            return products_.get(index);
        }

        /**
         * Presence of notes is message bit 0x10, although the builder tracks it as 0x20.
         */
        public boolean hasNotes() { return (bitField0_ & 0x10) == 0x10; }
        public String getNotes() {
            Object ref = notes_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    notes_ = s;
                }
                return s;
            }
        }
        private ByteString getNotesBytes() {
            Object ref = notes_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                notes_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasRealPrice() { return (bitField0_ & 0x20) == 0x20; }
        /**
         * Lazy decode for realPrice, field 7, which the message stores as text rather than as a
         * number.
         */
        public String getRealPrice() {
            Object ref = realPrice_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    realPrice_ = s;
                }
                return s;
            }
        }
        private ByteString getRealPriceBytes() {
            Object ref = realPrice_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                realPrice_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasCouponDesc() { return (bitField0_ & 0x40) == 0x40; }
        /**
         * Lazy decode for field 8.
         */
        public String getCouponDesc() {
            Object ref = couponDesc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    couponDesc_ = s;
                }
                return s;
            }
        }
        private ByteString getCouponDescBytes() {
            Object ref = couponDesc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                couponDesc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasStatus() { return (bitField0_ & 0x80) == 0x80; }
        /**
         * Field 9 is an int32. Presence is message bit 0x80, or 0x100 in the builder.
         */
        public int getStatus() { return status_; }

        public boolean hasShippingFee() { return (bitField0_ & 0x100) == 0x100; }
        /**
         * Lazy decode for field 10, which is carried as text.
         */
        public String getShippingFee() {
            Object ref = shippingFee_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    shippingFee_ = s;
                }
                return s;
            }
        }
        private ByteString getShippingFeeBytes() {
            Object ref = shippingFee_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                shippingFee_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasShippingFeeRule() { return (bitField0_ & 0x200) == 0x200; }
        /**
         * Field 11 is an int32 with message bit 0x200, or 0x400 in the builder.
         */
        public int getShippingFeeRule() { return shippingFeeRule_; }

        public boolean hasDeliveryTime() { return (bitField0_ & 0x400) == 0x400; }
        /**
         * Lazy decode for field 12, carried as text.
         */
        public String getDeliveryTime() {
            Object ref = deliveryTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    deliveryTime_ = s;
                }
                return s;
            }
        }
        private ByteString getDeliveryTimeBytes() {
            Object ref = deliveryTime_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                deliveryTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults: empty strings, zero ints and the shared empty products list.
         */
        private void initFields() {
            orderId_ = "";
            orderTime_ = 0;
            phoneNumber_ = "";
            address_ = "";
            products_ = Collections.emptyList();
            notes_ = "";
            realPrice_ = "";
            couponDesc_ = "";
            status_ = 0;
            shippingFee_ = "";
            shippingFeeRule_ = 0;
            deliveryTime_ = "";
        }
        /**
         * Memoized and always true, since no field is required.
         */
        public final boolean isInitialized() {
            if (memoizedIsInitialized != -1) return memoizedIsInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in ascending field-number order. The products list sits between
         * address (4) and notes (6), one field 5 record per line item.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            // Caches this order's size and each line item's size before writing, so the length
            // prefixes come from the cache.
            getSerializedSize();
            if ((bitField0_ & 0x01) == 0x01) {
                output.writeBytes(1, getOrderIdBytes());
            }
            if ((bitField0_ & 0x02) == 0x02) {
                output.writeInt32(2, orderTime_);
            }
            if ((bitField0_ & 0x04) == 0x04) {
                output.writeBytes(3, getPhoneNumberBytes());
            }
            if ((bitField0_ & 0x08) == 0x08) {
                output.writeBytes(4, getAddressBytes());
            }
            for (int i = 0; i < products_.size(); i++) {
                output.writeMessage(5, products_.get(i));
            }
            if ((bitField0_ & 0x10) == 0x10) {
                output.writeBytes(6, getNotesBytes());
            }
            if ((bitField0_ & 0x20) == 0x20) {
                output.writeBytes(7, getRealPriceBytes());
            }
            if ((bitField0_ & 0x40) == 0x40) {
                output.writeBytes(8, getCouponDescBytes());
            }
            if ((bitField0_ & 0x80) == 0x80) {
                output.writeInt32(9, status_);
            }
            if ((bitField0_ & 0x100) == 0x100) {
                output.writeBytes(10, getShippingFeeBytes());
            }
            if ((bitField0_ & 0x200) == 0x200) {
                output.writeInt32(11, shippingFeeRule_);
            }
            if ((bitField0_ & 0x400) == 0x400) {
                output.writeBytes(12, getDeliveryTimeBytes());
            }
        }

        /**
         * Sums and caches the field sizes. For example, orderId "A1" costs 1 + 1 + 2 = 4,
         * orderTime 1000 costs 1 + 2 = 3 and status 2 costs 2, for 9 in total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 0x01) == 0x01) {
                size += CodedOutputStream
                    .computeBytesSize(1, getOrderIdBytes());
            }
            if ((bitField0_ & 0x02) == 0x02) {
                size += CodedOutputStream
                    .computeInt32Size(2, orderTime_);
            }
            if ((bitField0_ & 0x04) == 0x04) {
                size += CodedOutputStream
                    .computeBytesSize(3, getPhoneNumberBytes());
            }
            if ((bitField0_ & 0x08) == 0x08) {
                size += CodedOutputStream
                    .computeBytesSize(4, getAddressBytes());
            }
            for (int i = 0; i < products_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(5, products_.get(i));
            }
            if ((bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream
                    .computeBytesSize(6, getNotesBytes());
            }
            if ((bitField0_ & 0x20) == 0x20) {
                size += CodedOutputStream
                    .computeBytesSize(7, getRealPriceBytes());
            }
            if ((bitField0_ & 0x40) == 0x40) {
                size += CodedOutputStream
                    .computeBytesSize(8, getCouponDescBytes());
            }
            if ((bitField0_ & 0x80) == 0x80) {
                size += CodedOutputStream
                    .computeInt32Size(9, status_);
            }
            if ((bitField0_ & 0x100) == 0x100) {
                size += CodedOutputStream
                    .computeBytesSize(10, getShippingFeeBytes());
            }
            if ((bitField0_ & 0x200) == 0x200) {
                size += CodedOutputStream
                    .computeInt32Size(11, shippingFeeRule_);
            }
            if ((bitField0_ & 0x400) == 0x400) {
                size += CodedOutputStream
                    .computeBytesSize(12, getDeliveryTimeBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete order from bytes. The other overloads differ only in input type and
         * registry.
         */
        public static Message_ListMessage_Order parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage_Order parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static Message_ListMessage_Order parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage_Order parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static Message_ListMessage_Order parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage_Order parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Reads one length-prefixed order, or returns null when the stream is already at its end.
         */
        public static Message_ListMessage_Order parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Message_ListMessage_Order parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Message_ListMessage_Order parseFrom(
                CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage_Order parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies prototype's set fields. The products list is adopted by reference until the
         * builder first changes it.
         */
        public static Builder newBuilder(Message_ListMessage_Order prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable accumulator for orders. Bits run 0x01 orderId, 0x02 orderTime, 0x04 phoneNumber,
         * 0x08 address, 0x10 products owned, 0x20 notes, 0x40 realPrice, 0x80 couponDesc, 0x100
         * status, 0x200 shippingFee, 0x400 shippingFeeRule and 0x800 deliveryTime.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                  Message_ListMessage_Order, Builder>
                implements Message_ListMessage_OrderOrBuilder {
            private int bitField0_;
            private int orderTime_;
            private int shippingFeeRule_;
            private int status_;
            private Object orderId_ = "";
            private Object phoneNumber_ = "";
            private Object address_ = "";
            /**
             * Starts as the shared immutable empty list, and ensureProductsIsMutable swaps in a
             * private copy before the first change.
             */
            private List<Message_ListMessage_OrderItems> products_ = Collections.emptyList();
            private Object notes_ = "";
            private Object realPrice_ = "";
            private Object couponDesc_ = "";
            private Object shippingFee_ = "";
            private Object deliveryTime_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all twelve fields and clears bits 0x01 to 0x800, including the ownership bit
             * 0x10.
             */
            public Builder clear() {
                super.clear();
                orderId_ = "";
                bitField0_ = (bitField0_ & ~0x01);
                orderTime_ = 0;
                bitField0_ = (bitField0_ & ~0x02);
                phoneNumber_ = "";
                bitField0_ = (bitField0_ & ~0x04);
                address_ = "";
                bitField0_ = (bitField0_ & ~0x08);
                products_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x10);
                notes_ = "";
                bitField0_ = (bitField0_ & ~0x20);
                realPrice_ = "";
                bitField0_ = (bitField0_ & ~0x40);
                couponDesc_ = "";
                bitField0_ = (bitField0_ & ~0x80);
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x100);
                shippingFee_ = "";
                bitField0_ = (bitField0_ & ~0x200);
                shippingFeeRule_ = 0;
                bitField0_ = (bitField0_ & ~0x400);
                deliveryTime_ = "";
                bitField0_ = (bitField0_ & ~0x800);
                return this;
            }

            /**
             * Copies through a buildPartial snapshot, which also freezes this builder's products
             * list.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Message_ListMessage_Order getDefaultInstanceForType() {
                return Message_ListMessage_Order.getDefaultInstance();
            }

            public Message_ListMessage_Order build() {
                Message_ListMessage_Order result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Message_ListMessage_Order buildParsed()
                    throws InvalidProtocolBufferException {
                Message_ListMessage_Order result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies fields and maps bits: 0x01 to 0x08 carry over, 0x10 is dropped, and each bit
             * above it shifts down one place. For example, builder 0x831 (orderId, owned list,
             * notes, deliveryTime) becomes message 0x411.
             */
            public Message_ListMessage_Order buildPartial() {
                Message_ListMessage_Order result = new Message_ListMessage_Order(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x01) == 0x01) {
                    to_bitField0_ |= 0x01;
                }
                result.orderId_ = orderId_;
                if ((from_bitField0_ & 0x02) == 0x02) {
                    to_bitField0_ |= 0x02;
                }
                result.orderTime_ = orderTime_;
                if ((from_bitField0_ & 0x04) == 0x04) {
                    to_bitField0_ |= 0x04;
                }
                result.phoneNumber_ = phoneNumber_;
                if ((from_bitField0_ & 0x08) == 0x08) {
                    to_bitField0_ |= 0x08;
                }
                result.address_ = address_;
                // Freezes an owned products list before sharing it, so later builder edits copy
                // instead of changing the built order.
                if ((bitField0_ & 0x10) == 0x10) {
                    products_ = Collections.unmodifiableList(products_);
                    bitField0_ = (bitField0_ & ~0x10);
                }
                result.products_ = products_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x10;
                }
                result.notes_ = notes_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x20;
                }
                result.realPrice_ = realPrice_;
                if ((from_bitField0_ & 0x80) == 0x80) {
                    to_bitField0_ |= 0x40;
                }
                result.couponDesc_ = couponDesc_;
                if ((from_bitField0_ & 0x100) == 0x100) {
                    to_bitField0_ |= 0x80;
                }
                result.status_ = status_;
                if ((from_bitField0_ & 0x200) == 0x200) {
                    to_bitField0_ |= 0x100;
                }
                result.shippingFee_ = shippingFee_;
                if ((from_bitField0_ & 0x400) == 0x400) {
                    to_bitField0_ |= 0x200;
                }
                result.shippingFeeRule_ = shippingFeeRule_;
                if ((from_bitField0_ & 0x800) == 0x800) {
                    to_bitField0_ |= 0x400;
                }
                result.deliveryTime_ = deliveryTime_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Present scalars and strings overwrite this builder's values, and other's products
             * are appended after this builder's own.
             */
            public Builder mergeFrom(Message_ListMessage_Order other) {
                if (other == Message_ListMessage_Order.getDefaultInstance()) return this;
                if (other.hasOrderId()) {
                    setOrderId(other.getOrderId());
                }
                if (other.hasOrderTime()) {
                    setOrderTime(other.getOrderTime());
                }
                if (other.hasPhoneNumber()) {
                    setPhoneNumber(other.getPhoneNumber());
                }
                if (other.hasAddress()) {
                    setAddress(other.getAddress());
                }
                // An empty own list adopts other's immutable list by reference with ownership
                // cleared. Otherwise it claims and extends, turning [p1] plus [p2] into [p1, p2].
                if (!other.products_.isEmpty()) {
                    if (products_.isEmpty()) {
                        products_ = other.products_;
                        bitField0_ = (bitField0_ & ~0x10);
                    } else {
                        ensureProductsIsMutable();
                        products_.addAll(other.products_);
                    }
                }
                if (other.hasNotes()) {
                    setNotes(other.getNotes());
                }
                if (other.hasRealPrice()) {
                    setRealPrice(other.getRealPrice());
                }
                if (other.hasCouponDesc()) {
                    setCouponDesc(other.getCouponDesc());
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasShippingFee()) {
                    setShippingFee(other.getShippingFee());
                }
                if (other.hasShippingFeeRule()) {
                    setShippingFeeRule(other.getShippingFeeRule());
                }
                if (other.hasDeliveryTime()) {
                    setDeliveryTime(other.getDeliveryTime());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0 or an end-group tag. Length-delimited tags 10, 26, 34, 50, 58,
             * 66, 82 and 98 hold strings as raw bytes, 42 holds a line item, and 16, 72 and 88 are
             * varints.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x01;
                            orderId_ = input.readBytes();
                            break;
                        }
                        // Tag 16 is (2 << 3) | 0, the orderTime varint.
                        case 16: {
                            bitField0_ |= 0x02;
                            orderTime_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x04;
                            phoneNumber_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x08;
                            address_ = input.readBytes();
                            break;
                        }
                        // Tag 42 is field 5. Each occurrence parses one line item and appends it,
                        // keeping the input order.
                        case 42: {
                            Message_ListMessage_OrderItems.Builder subBuilder = Message_ListMessage_OrderItems.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addProducts(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 50 is field 6, recorded under builder bit 0x20, one place above the
                        // message's 0x10.
                        case 50: {
                            bitField0_ |= 0x20;
                            notes_ = input.readBytes();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x40;
                            realPrice_ = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x80;
                            couponDesc_ = input.readBytes();
                            break;
                        }
                        case 72: {
                            bitField0_ |= 0x100;
                            status_ = input.readInt32();
                            break;
                        }
                        case 82: {
                            bitField0_ |= 0x200;
                            shippingFee_ = input.readBytes();
                            break;
                        }
                        // Tag 88 is (11 << 3) | 0, shippingFeeRule, recorded under builder bit
                        // 0x400.
                        case 88: {
                            bitField0_ |= 0x400;
                            shippingFeeRule_ = input.readInt32();
                            break;
                        }
                        // Tag 98 is (12 << 3) | 2, deliveryTime kept as raw bytes under builder
                        // bit 0x800.
                        case 98: {
                            bitField0_ |= 0x800;
                            deliveryTime_ = input.readBytes();
                            break;
                        }
                    }
                }
            }

            public boolean hasOrderId() {
                return (bitField0_ & 0x01) == 0x01;
            }
            /**
             * Decodes and caches without a UTF-8 validity check, so the builder holds text
             * afterwards.
             */
            public String getOrderId() {
                Object ref = orderId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    orderId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Rejects null and marks orderId present under bit 0x01.
             */
            public Builder setOrderId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01;
                orderId_ = value;
                return this;
            }
            /**
             * Resets orderId to the default instance's empty value and clears its bit.
             */
            public Builder clearOrderId() {
                bitField0_ = (bitField0_ & ~0x01);
                orderId_ = Message_ListMessage_Order.getDefaultInstance().getOrderId();
                return this;
            }
            void setOrderId(ByteString value) {
                bitField0_ |= 0x01;
                orderId_ = value;
            }

            public boolean hasOrderTime() {
                return (bitField0_ & 0x02) == 0x02;
            }
            public int getOrderTime() {
                return orderTime_;
            }
            /**
             * Marks orderTime present under bit 0x02, even when the value is 0.
             */
            public Builder setOrderTime(int value) {
                bitField0_ |= 0x02;
                orderTime_ = value;
                return this;
            }
            public Builder clearOrderTime() {
                bitField0_ = (bitField0_ & ~0x02);
                orderTime_ = 0;
                return this;
            }

            public boolean hasPhoneNumber() {
                return (bitField0_ & 0x04) == 0x04;
            }
            public String getPhoneNumber() {
                Object ref = phoneNumber_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    phoneNumber_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Null-rejecting setter for phoneNumber, bit 0x04.
             */
            public Builder setPhoneNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x04;
                phoneNumber_ = value;
                return this;
            }
            public Builder clearPhoneNumber() {
                bitField0_ = (bitField0_ & ~0x04);
                phoneNumber_ = Message_ListMessage_Order.getDefaultInstance().getPhoneNumber();
                return this;
            }
            void setPhoneNumber(ByteString value) {
                bitField0_ |= 0x04;
                phoneNumber_ = value;
            }

            public boolean hasAddress() {
                return (bitField0_ & 0x08) == 0x08;
            }
            public String getAddress() {
                Object ref = address_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    address_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Null-rejecting setter for address, bit 0x08.
             */
            public Builder setAddress(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x08;
                address_ = value;
                return this;
            }
            public Builder clearAddress() {
                bitField0_ = (bitField0_ & ~0x08);
                address_ = Message_ListMessage_Order.getDefaultInstance().getAddress();
                return this;
            }
            void setAddress(ByteString value) {
                bitField0_ |= 0x08;
                address_ = value;
            }

            /**
             * Copy on write for products: when not owned, it copies the list into a new ArrayList
             * and sets 0x10. Further calls do nothing until buildPartial or a clear drops the bit.
             */
            private void ensureProductsIsMutable() {
                if ((bitField0_ & 0x10) != 0x10) {
                    products_ = new ArrayList<Message_ListMessage_OrderItems>(products_);
                    bitField0_ |= 0x10;
                }
            }

            /**
             * Read-only view of the current list, valid for live edits only until the builder
             * swaps in a copy.
             */
            public List<Message_ListMessage_OrderItems> getProductsList() {
                return Collections.unmodifiableList(products_);
            }
            public int getProductsCount() {
                return products_.size();
            }
            public Message_ListMessage_OrderItems getProducts(int index) {
                return products_.get(index);
            }
            /**
             * Rejects null, claims the list and replaces the element at index. A bad index throws
             * from List.set.
             */
            public Builder setProducts(int index, Message_ListMessage_OrderItems value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureProductsIsMutable();
                products_.set(index, value);
                return this;
            }
            public Builder setProducts(int index, Message_ListMessage_OrderItems.Builder builderForValue) {
                ensureProductsIsMutable();
                products_.set(index, builderForValue.build());
                return this;
            }
            /**
             * Appends after claiming the list. This is also the path used for each parsed field 5
             * record.
             */
            public Builder addProducts(Message_ListMessage_OrderItems value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureProductsIsMutable();
                products_.add(value);
                return this;
            }
            public Builder addProducts(int index, Message_ListMessage_OrderItems value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureProductsIsMutable();
                products_.add(index, value);
                return this;
            }
            public Builder addProducts(Message_ListMessage_OrderItems.Builder builderForValue) {
                ensureProductsIsMutable();
                products_.add(builderForValue.build());
                return this;
            }
            public Builder addProducts(int index, Message_ListMessage_OrderItems.Builder builderForValue) {
                ensureProductsIsMutable();
                products_.add(index, builderForValue.build());
                return this;
            }
            /**
             * Claims the list, then appends every value in iteration order.
             */
            public Builder addAllProducts(
                    Iterable<? extends Message_ListMessage_OrderItems> values) {
                ensureProductsIsMutable();
                GeneratedMessageLite.Builder.addAll(values, products_);
                return this;
            }
            /**
             * Installs the shared empty list and drops ownership, without altering lists held by
             * built orders.
             */
            public Builder clearProducts() {
                products_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x10);
                return this;
            }
            /**
             * Claims before removing, so a list shared with a built order is copied first.
             */
            public Builder removeProducts(int index) {
                ensureProductsIsMutable();
                products_.remove(index);
                return this;
            }

            public boolean hasNotes() {
                return (bitField0_ & 0x20) == 0x20;
            }
            public String getNotes() {
                Object ref = notes_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    notes_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Uses builder bit 0x20, which buildPartial maps to message bit 0x10.
             */
            public Builder setNotes(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x20;
                notes_ = value;
                return this;
            }
            public Builder clearNotes() {
                bitField0_ = (bitField0_ & ~0x20);
                notes_ = Message_ListMessage_Order.getDefaultInstance().getNotes();
                return this;
            }
            void setNotes(ByteString value) {
                bitField0_ |= 0x20;
                notes_ = value;
            }

            public boolean hasRealPrice() {
                return (bitField0_ & 0x40) == 0x40;
            }
            public String getRealPrice() {
                Object ref = realPrice_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    realPrice_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Uses builder bit 0x40, mapped to message bit 0x20. The value is stored as given,
             * with no numeric check.
             */
            public Builder setRealPrice(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x40;
                realPrice_ = value;
                return this;
            }
            public Builder clearRealPrice() {
                bitField0_ = (bitField0_ & ~0x40);
                realPrice_ = Message_ListMessage_Order.getDefaultInstance().getRealPrice();
                return this;
            }
            void setRealPrice(ByteString value) {
                bitField0_ |= 0x40;
                realPrice_ = value;
            }

            public boolean hasCouponDesc() {
                return (bitField0_ & 0x80) == 0x80;
            }
            public String getCouponDesc() {
                Object ref = couponDesc_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    couponDesc_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Uses builder bit 0x80, mapped to message bit 0x40.
             */
            public Builder setCouponDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x80;
                couponDesc_ = value;
                return this;
            }
            public Builder clearCouponDesc() {
                bitField0_ = (bitField0_ & ~0x80);
                couponDesc_ = Message_ListMessage_Order.getDefaultInstance().getCouponDesc();
                return this;
            }
            void setCouponDesc(ByteString value) {
                bitField0_ |= 0x80;
                couponDesc_ = value;
            }

            public boolean hasStatus() {
                return (bitField0_ & 0x100) == 0x100;
            }
            public int getStatus() {
                return status_;
            }
            /**
             * Uses builder bit 0x100, mapped to message bit 0x80.
             */
            public Builder setStatus(int value) {
                bitField0_ |= 0x100;
                status_ = value;
                return this;
            }
            public Builder clearStatus() {
                bitField0_ = (bitField0_ & ~0x100);
                status_ = 0;
                return this;
            }

            public boolean hasShippingFee() {
                return (bitField0_ & 0x200) == 0x200;
            }
            public String getShippingFee() {
                Object ref = shippingFee_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    shippingFee_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Uses builder bit 0x200, mapped to message bit 0x100. The fee is kept as text.
             */
            public Builder setShippingFee(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x200;
                shippingFee_ = value;
                return this;
            }
            public Builder clearShippingFee() {
                bitField0_ = (bitField0_ & ~0x200);
                shippingFee_ = Message_ListMessage_Order.getDefaultInstance().getShippingFee();
                return this;
            }
            void setShippingFee(ByteString value) {
                bitField0_ |= 0x200;
                shippingFee_ = value;
            }

            public boolean hasShippingFeeRule() {
                return (bitField0_ & 0x400) == 0x400;
            }
            public int getShippingFeeRule() {
                return shippingFeeRule_;
            }
            /**
             * Uses builder bit 0x400, mapped to message bit 0x200.
             */
            public Builder setShippingFeeRule(int value) {
                bitField0_ |= 0x400;
                shippingFeeRule_ = value;
                return this;
            }
            public Builder clearShippingFeeRule() {
                bitField0_ = (bitField0_ & ~0x400);
                shippingFeeRule_ = 0;
                return this;
            }

            public boolean hasDeliveryTime() {
                return (bitField0_ & 0x800) == 0x800;
            }
            public String getDeliveryTime() {
                Object ref = deliveryTime_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    deliveryTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Uses builder bit 0x800, mapped to message bit 0x400.
             */
            public Builder setDeliveryTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x800;
                deliveryTime_ = value;
                return this;
            }
            public Builder clearDeliveryTime() {
                bitField0_ = (bitField0_ & ~0x800);
                deliveryTime_ = Message_ListMessage_Order.getDefaultInstance().getDeliveryTime();
                return this;
            }
            void setDeliveryTime(ByteString value) {
                bitField0_ |= 0x800;
                deliveryTime_ = value;
            }
        }
    }

    /**
     * Leaf record of the tree: field 1 productName (string), field 2 count (int32) and field 3
     * realPrice (string, carried as text).
     */
    public static final class Message_ListMessage_OrderItems extends
            GeneratedMessageLite
            implements Message_ListMessage_OrderItemsOrBuilder {
        public static final int COUNT_FIELD_NUMBER = 2;
        public static final int PRODUCTNAME_FIELD_NUMBER = 1;
        public static final int REALPRICE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final Message_ListMessage_OrderItems defaultInstance = new Message_ListMessage_OrderItems(true);
        /**
         * Bits are 0x01 productName, 0x02 count and 0x04 realPrice, shared with the builder since
         * there is no list.
         */
        private int bitField0_;
        private int count_;
        private Object productName_;
        private Object realPrice_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private Message_ListMessage_OrderItems(Builder builder) {
            super(builder);
        }
        private Message_ListMessage_OrderItems(boolean noInit) {}

        public static Message_ListMessage_OrderItems getDefaultInstance() {
            return defaultInstance;
        }

        public Message_ListMessage_OrderItems getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasProductName() { return (bitField0_ & 0x01) == 0x01; }
        /**
         * Lazy decode for field 1. The String is cached only when the bytes are valid UTF-8.
         */
        public String getProductName() {
            Object ref = productName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    productName_ = s;
                }
                return s;
            }
        }
        /**
         * Lazy encode for field 1, used by writeTo and getSerializedSize.
         */
        private ByteString getProductNameBytes() {
            Object ref = productName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                productName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasCount() { return (bitField0_ & 0x02) == 0x02; }
        public int getCount() { return count_; }

        public boolean hasRealPrice() { return (bitField0_ & 0x04) == 0x04; }
        /**
         * Lazy decode for field 3, following the same caching rule.
         */
        public String getRealPrice() {
            Object ref = realPrice_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    realPrice_ = s;
                }
                return s;
            }
        }
        private ByteString getRealPriceBytes() {
            Object ref = realPrice_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                realPrice_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            productName_ = "";
            count_ = 0;
            realPrice_ = "";
        }
        /**
         * Memoized and always true, since no field is required.
         */
        public final boolean isInitialized() {
            if (memoizedIsInitialized != -1) return memoizedIsInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 3 in order, skipping any whose bit is clear.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            getSerializedSize();
            if ((bitField0_ & 0x01) == 0x01) {
                output.writeBytes(1, getProductNameBytes());
            }
            if ((bitField0_ & 0x02) == 0x02) {
                output.writeInt32(2, count_);
            }
            if ((bitField0_ & 0x04) == 0x04) {
                output.writeBytes(3, getRealPriceBytes());
            }
        }

        /**
         * Sums and caches the field sizes. For example, productName "tea" costs 1 + 1 + 3 = 5,
         * count 2 costs 2 and realPrice "9.90" costs 1 + 1 + 4 = 6, for 13 in total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 0x01) == 0x01) {
                size += CodedOutputStream
                    .computeBytesSize(1, getProductNameBytes());
            }
            if ((bitField0_ & 0x02) == 0x02) {
                size += CodedOutputStream
                    .computeInt32Size(2, count_);
            }
            if ((bitField0_ & 0x04) == 0x04) {
                size += CodedOutputStream
                    .computeBytesSize(3, getRealPriceBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete line item from bytes. The other overloads differ only in input type
         * and registry.
         */
        public static Message_ListMessage_OrderItems parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage_OrderItems parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static Message_ListMessage_OrderItems parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static Message_ListMessage_OrderItems parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static Message_ListMessage_OrderItems parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage_OrderItems parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Reads one length-prefixed line item, or returns null when the stream is already at its
         * end.
         */
        public static Message_ListMessage_OrderItems parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Message_ListMessage_OrderItems parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Message_ListMessage_OrderItems parseFrom(
                CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static Message_ListMessage_OrderItems parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Message_ListMessage_OrderItems prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable accumulator for line items, using the same three bits as the message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                  Message_ListMessage_OrderItems, Builder>
                implements Message_ListMessage_OrderItemsOrBuilder {
            private int bitField0_;
            private int count_;
            private Object productName_ = "";
            private Object realPrice_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {}

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the three fields and clears bits 0x01 to 0x04.
             */
            public Builder clear() {
                super.clear();
                productName_ = "";
                bitField0_ = (bitField0_ & ~0x01);
                count_ = 0;
                bitField0_ = (bitField0_ & ~0x02);
                realPrice_ = "";
                bitField0_ = (bitField0_ & ~0x04);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Message_ListMessage_OrderItems getDefaultInstanceForType() {
                return Message_ListMessage_OrderItems.getDefaultInstance();
            }

            public Message_ListMessage_OrderItems build() {
                Message_ListMessage_OrderItems result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Message_ListMessage_OrderItems buildParsed()
                    throws InvalidProtocolBufferException {
                Message_ListMessage_OrderItems result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Copies the bits one to one (0x07 stays 0x07) and shares the immutable field values.
             */
            public Message_ListMessage_OrderItems buildPartial() {
                Message_ListMessage_OrderItems result = new Message_ListMessage_OrderItems(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x01) == 0x01) {
                    to_bitField0_ |= 0x01;
                }
                result.productName_ = productName_;
                if ((from_bitField0_ & 0x02) == 0x02) {
                    to_bitField0_ |= 0x02;
                }
                result.count_ = count_;
                if ((from_bitField0_ & 0x04) == 0x04) {
                    to_bitField0_ |= 0x04;
                }
                result.realPrice_ = realPrice_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites this builder's fields with those present in other. Merging the default
             * instance changes nothing.
             */
            public Builder mergeFrom(Message_ListMessage_OrderItems other) {
                if (other == Message_ListMessage_OrderItems.getDefaultInstance()) return this;
                if (other.hasProductName()) {
                    setProductName(other.getProductName());
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasRealPrice()) {
                    setRealPrice(other.getRealPrice());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until 0 or an end-group tag: 10 is productName as raw bytes, 16 is the
             * count varint and 26 is realPrice as raw bytes.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x01;
                            productName_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x02;
                            count_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x04;
                            realPrice_ = input.readBytes();
                            break;
                        }
                    }
                }
            }

            public boolean hasProductName() {
                return (bitField0_ & 0x01) == 0x01;
            }
            /**
             * Decodes and caches without a UTF-8 validity check, so the builder holds text
             * afterwards.
             */
            public String getProductName() {
                Object ref = productName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    productName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Rejects null and marks productName present under bit 0x01.
             */
            public Builder setProductName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x01;
                productName_ = value;
                return this;
            }
            public Builder clearProductName() {
                bitField0_ = (bitField0_ & ~0x01);
                productName_ = Message_ListMessage_OrderItems.getDefaultInstance().getProductName();
                return this;
            }
            void setProductName(ByteString value) {
                bitField0_ |= 0x01;
                productName_ = value;
            }

            public boolean hasCount() {
                return (bitField0_ & 0x02) == 0x02;
            }
            public int getCount() {
                return count_;
            }
            /**
             * Marks count present under bit 0x02. The value is stored as given, so negative counts
             * pass through.
             */
            public Builder setCount(int value) {
                bitField0_ |= 0x02;
                count_ = value;
                return this;
            }
            public Builder clearCount() {
                bitField0_ = (bitField0_ & ~0x02);
                count_ = 0;
                return this;
            }

            public boolean hasRealPrice() {
                return (bitField0_ & 0x04) == 0x04;
            }
            public String getRealPrice() {
                Object ref = realPrice_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    realPrice_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * Rejects null and marks realPrice present under bit 0x04. The price text is not
             * validated.
             */
            public Builder setRealPrice(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x04;
                realPrice_ = value;
                return this;
            }
            public Builder clearRealPrice() {
                bitField0_ = (bitField0_ & ~0x04);
                realPrice_ = Message_ListMessage_OrderItems.getDefaultInstance().getRealPrice();
                return this;
            }
            void setRealPrice(ByteString value) {
                bitField0_ |= 0x04;
                realPrice_ = value;
            }
        }
    }

    /**
     * Read-only accessors shared by Message_ListMessage_OrderItems and its Builder.
     */
    public interface Message_ListMessage_OrderItemsOrBuilder
                  extends MessageLiteOrBuilder {
        int getCount();
        String getProductName();
        String getRealPrice();
        boolean hasCount();
        boolean hasProductName();
        boolean hasRealPrice();
    }

    /**
     * Read-only accessors shared by Message_ListMessage_Order and its Builder.
     */
    public interface Message_ListMessage_OrderOrBuilder
                  extends MessageLiteOrBuilder {
        String getAddress();
        String getCouponDesc();
        String getDeliveryTime();
        String getNotes();
        String getOrderId();
        int getOrderTime();
        String getPhoneNumber();
        Message_ListMessage_OrderItems getProducts(int index);
        int getProductsCount();
        List<Message_ListMessage_OrderItems> getProductsList();
        String getRealPrice();
        String getShippingFee();
        int getShippingFeeRule();
        int getStatus();
        boolean hasAddress();
        boolean hasCouponDesc();
        boolean hasDeliveryTime();
        boolean hasNotes();
        boolean hasOrderId();
        boolean hasOrderTime();
        boolean hasPhoneNumber();
        boolean hasRealPrice();
        boolean hasShippingFee();
        boolean hasShippingFeeRule();
        boolean hasStatus();
    }
}
