/*
 * Defines a protobuf-lite message with one required string field, clientVer (field number 1),
 * along with its builder and its parse entry points. Each parseFrom or parseDelimitedFrom call
 * creates a Builder, reads the wire data through mergeFrom, then calls buildParsed, which copies
 * the builder state into a new message and rejects it if clientVer was never set. The field is
 * stored as an Object that switches in place between String and ByteString, so each conversion
 * happens once. The message caches its serialized size and its initialization check on first use.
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

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConfigCheckupdateRequest {
	private ConfigCheckupdateRequest() {}
	
	public static void registerAllExtensions(ExtensionRegistryLite registry) {}
	
	public static final class Config_CheckUpdate_Request extends GeneratedMessageLite implements Config_CheckUpdate_RequestOrBuilder {
		private static final long serialVersionUID = 0L;

		private Config_CheckUpdate_Request(Builder builder) {
			super(builder);
		}

		/**
		 * Only the static initializer calls this constructor, to build the default instance
		 * without a builder; initFields then gives it an empty clientVer.
		 */
		private Config_CheckUpdate_Request(boolean noInit) {}

		private static final Config_CheckUpdate_Request defaultInstance;
		/**
		 * Bit 0x1 records whether clientVer was set explicitly; writeTo and getSerializedSize emit
		 * the field only when this bit is set.
		 */
		private int bitField0_;
		public static final int CLIENTVER_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a ByteString of UTF-8 data; the getters replace it with the
		 * other form so later calls skip the conversion.
		 */
		private Object clientVer_;

		public static Config_CheckUpdate_Request getDefaultInstance() {
			return defaultInstance;
		}

		public Config_CheckUpdate_Request getDefaultInstanceForType() {
			return defaultInstance;
		}

		public boolean hasClientVer() {
			return ((bitField0_ & 0x1) == 1);
		}

		public String getClientVer() {
			final Object ref = clientVer_;
			if (ref instanceof String)
				return (String) ref;

			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			// The decoded String is cached only when the bytes are valid UTF-8; otherwise the
			// original bytes stay for re-serialization, and each call decodes them again.
			if (Internal.isValidUtf8(bs))
				clientVer_ = s;
			return s;
		}

		/**
		 * Encodes a cached String once and stores the resulting ByteString, so later size
		 * computations and writes reuse it.
		 */
		private ByteString getClientVerBytes() {
			final Object ref = clientVer_;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				clientVer_ = b;
				return b;
			} else
				return (ByteString) ref;
		}

		private void initFields() {
			clientVer_ = "";
		}

		/**
		 * -1 means not yet checked, 0 means false and 1 means true.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			// clientVer is required, so a message without it fails here, which makes build and
			// buildParsed throw.
			if (!hasClientVer()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			// Computes and caches the size before writing.
			getSerializedSize();
			if (((bitField0_ & 0x1) == 1))
				output.writeBytes(1, getClientVerBytes());
		}

		/**
		 * -1 means not yet computed; no shown method changes the presence bit or the field content
		 * after buildPartial, so the cached value stays correct.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x1) == 1))
				size += CodedOutputStream.computeBytesSize(1, getClientVerBytes());
			memoizedSerializedSize = size;
			return size;
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static Config_CheckUpdate_Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static Config_CheckUpdate_Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static Config_CheckUpdate_Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static Config_CheckUpdate_Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static Config_CheckUpdate_Request parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static Config_CheckUpdate_Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Config_CheckUpdate_Request parseDelimitedFrom(InputStream input) throws IOException {
			final Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input))
				return builder.buildParsed();
			// A false result from mergeDelimitedFrom means the stream ended before a length
			// prefix, so the caller gets null instead of an exception.
			return null;
		}

		public static Config_CheckUpdate_Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			final Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry))
				return builder.buildParsed();
			return null;
		}

		public static Config_CheckUpdate_Request parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static Config_CheckUpdate_Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(Config_CheckUpdate_Request prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessageLite.Builder<Config_CheckUpdate_Request, Builder> implements Config_CheckUpdate_RequestOrBuilder {

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				super.clear();
				clientVer_ = "";
				// With the bit cleared, hasClientVer is false, so build fails until setClientVer
				// is called again.
				bitField0_ = (bitField0_ & ~0x1);
				return this;
			}

			public Builder clone() {
				// Uses buildPartial so that a builder missing the required field can still be
				// cloned without throwing.
				return create().mergeFrom(buildPartial());
			}

			public Config_CheckUpdate_Request getDefaultInstanceForType() {
				return Config_CheckUpdate_Request.getDefaultInstance();
			}

			public Config_CheckUpdate_Request build() {
				final Config_CheckUpdate_Request result = buildPartial();
				if (!result.isInitialized())
					throw newUninitializedMessageException(result);
				return result;
			}

			private Config_CheckUpdate_Request buildParsed() throws InvalidProtocolBufferException {
				final Config_CheckUpdate_Request result = buildPartial();
				if (!result.isInitialized())
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				return result;
			}

			public Config_CheckUpdate_Request buildPartial() {
				final Config_CheckUpdate_Request result = new Config_CheckUpdate_Request(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				// Only the presence bit is copied; to_bitField0_ starts at 0, so no other bits
				// carry over.
				if (((from_bitField0_ & 0x1) == 0x1))
					to_bitField0_ |= 0x1;
				// The message shares the builder's field object, which is either an immutable
				// String or an immutable ByteString.
				result.clientVer_ = clientVer_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			public Builder mergeFrom(Config_CheckUpdate_Request other) {
				// An identity check against the default instance skips merging a message that has
				// nothing set.
				if (other == Config_CheckUpdate_Request.getDefaultInstance()) {
					return this;
				}
				if (other.hasClientVer())
					setClientVer(other.getClientVer());
				return this;
			}

			public final boolean isInitialized() {
				return hasClientVer();
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				while (true) {
					// readTag returns 0 at the end of the input, which ends the loop through case
					// 0.
					final int tag = input.readTag();
					switch (tag) {
					case 0:
						return this;
					default: {
						// parseUnknownField skips an unrecognised field and returns false on an
						// end-group tag, which stops parsing here.
						if (!parseUnknownField(input, extensionRegistry, tag))
							return this;
						break;
					}
					// Tag 10 is (field 1 << 3) | wire type 2, a length-delimited value; if the
					// field appears twice, the last value wins.
					case 10:
						bitField0_ |= 0x1;
						clientVer_ = input.readBytes();
						break;
					}
				}
			}

			private int bitField0_;

			private Object clientVer_ = "";

			public boolean hasClientVer() {
				return ((bitField0_ & 0x1) == 1);
			}

			public String getClientVer() {
				final Object ref = clientVer_;
				// Unlike the message getter, the builder caches the decoded String without
				// checking that the bytes are valid UTF-8.
				if (!(ref instanceof String)) {
					final String s = ((ByteString) ref).toStringUtf8();
					clientVer_ = s;
					return s;
				} else
					return (String) ref;
			}

			public Builder setClientVer(String value) {
				if (value == null)
					throw new NullPointerException();
				bitField0_ |= 0x1;
				clientVer_ = value;
				return this;
			}

			public Builder clearClientVer() {
				bitField0_ = (bitField0_ & ~0x1);
				// Takes the empty string set by initFields on the default instance.
				clientVer_ = getDefaultInstance().getClientVer();
				return this;
			}

			/**
			 * This package-private setter stores the raw bytes without validation, and
			 * getClientVer decodes them later.
			 */
			void setClientVer(ByteString value) {
				bitField0_ |= 0x1;
				clientVer_ = value;
			}

		}

		static {
			// The default instance has no presence bits set, so hasClientVer is false and it is
			// not initialized.
			defaultInstance = new Config_CheckUpdate_Request(true);
			defaultInstance.initFields();
		}

	}

	// The message and its builder both implement this interface, so callers can read the field
	// from either one.
	public interface Config_CheckUpdate_RequestOrBuilder extends MessageLiteOrBuilder {

		boolean hasClientVer();

		String getClientVer();
	}

}
