/*
 * Bundles one or more protobuf messages into a single MultiRequest and keeps each SingleRequest
 * next to the listener that wants its result. The request type picks the protocol version when the
 * header is built, and WelifeRequestService later uses the same type to choose the operation.
 * Equality and hash codes depend only on the method and args of each single request, in order. Two
 * wrappers built from the same messages therefore match as map keys, which is how the service
 * finds a request again to cancel it. Parceling carries only the type and the single requests, so
 * listeners do not survive the trip.
 */
package com.tencent.life.msp.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.protobuf.GeneratedMessageLite;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.net.pb.Request;
import com.tencent.life.msp.util.WelifeConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RequestWrapper implements Parcelable {

    public static final Parcelable.Creator<RequestWrapper> CREATOR = new Creator<RequestWrapper>() {

        @Override
        public RequestWrapper createFromParcel(Parcel p) {

            // The constructor runs initMultiRequest, so the header fields are rebuilt from the
            // current app state rather than read from the parcel.
            RequestWrapper request = new RequestWrapper(p.readInt());

            // A null array comes back when writeToParcel had no single requests to write; the
            // wrapper then keeps the empty list the constructor made.
            Parcelable[] array = p.readParcelableArray(WelifeApplication.getInstance().getClassLoader());

            if (array != null) {
                request.singleRequestWrappers = Lists.newArrayList();
                for (Parcelable parcelable : array) {
                    // Each request is appended in parcel order, so the rebuilt wrapper equals the
                    // sent one and has the same hash. Listeners stay null because
                    // SingleRequestWrapper writes only its request.
                    request.multiRequestBuilder.addRequest(((SingleRequestWrapper) parcelable).request);
                    request.singleRequestWrappers.add((SingleRequestWrapper) parcelable);
                }
            }

            return request;
        }

        @Override
        public RequestWrapper[] newArray(int size) {
            return new RequestWrapper[size];
        }
    };

    /**
     * Mutable and shared by addRequest, hashCode and getMultiRequest; each getMultiRequest call
     * builds a new message from its current contents.
     */
    private Request.MultiRequest.Builder multiRequestBuilder;

    private int requestType;

    /**
     * Holds one entry per added message, in the same order as the builder's request list.
     */
    private List<SingleRequestWrapper> singleRequestWrappers;

    private boolean memoryCacheEnabled = false;

    public RequestWrapper(int requestType) {
        this.requestType = requestType;
        this.singleRequestWrappers = new ArrayList<SingleRequestWrapper>();
        initMultiRequest();
    }

    public Request.MultiRequest getMultiRequest() {
        return multiRequestBuilder.build();
    }

    public boolean isMemoryCacheEnabled() {
        return memoryCacheEnabled;
    }

    public void setMemoryCacheEnabled(boolean memoryCacheEnabled) {
        this.memoryCacheEnabled = memoryCacheEnabled;
    }

    /**
     * Static and shared by all instances; an instance initializer of an anonymous HashMap subclass
     * fills in the two entries.
     */
    public static final HashMap<String, String> METHOD_VERSION_MAP = new HashMap<String, String>() {
        {
            put("pos.query", "1.0");
            put("config.checkupdate", "1.1");
        }
    };

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash is read from the builder's current requests, so a wrapper must not get further
        // addRequest calls while it is a key in a hash map, or it can no longer be found.
        result = prime * result + hashcode(multiRequestBuilder);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RequestWrapper other = (RequestWrapper) obj;

        // Only the single requests are compared; header fields such as device id, client version
        // and protocol version play no part.
        if (!equals(this.getMultiRequest(), other.getMultiRequest())) {
            return false;
        }

        return true;
    }

    private boolean equals(Request.MultiRequest request, Request.MultiRequest other) {
        if (request == other) {
            return true;
        } else if (other == null || request == null) {
            // Reached when exactly one side is null, so the result is false.
            return other == null && request == null;
        } else {
            List<Request.SingleRequest> requestList = request.getRequestList();
            List<Request.SingleRequest> otherList = other.getRequestList();
            boolean sameSize = requestList.size() == otherList.size();
            if (sameSize) {
                for (int i = 0; i < requestList.size(); i++) {
                    // Args are compared as serialized bytes and methods as strings, pair by pair
                    // in list order.
                    if (requestList.get(i).getArgs().equals(otherList.get(i).getArgs())
                            && requestList.get(i).getMethod().equals(otherList.get(i).getMethod())) {
                    } else {
                        return false;
                    }
                }
            }
            // Lists of different lengths return false here without comparing any elements.
            return sameSize;
        }
    }

    private void initMultiRequest() {
        multiRequestBuilder = Request.MultiRequest.newBuilder();
        multiRequestBuilder.setClient("customerlive");
        multiRequestBuilder.setDeviceId(WelifeApplication.getInstance().getImei());
        multiRequestBuilder.setFormat("protobuf");
        multiRequestBuilder.setIp("");
        multiRequestBuilder.setSig("");

        multiRequestBuilder.setClientVer(WelifeConstants.APP_VERSION_STRING);
        // The version is chosen only here, during construction: ListNewByLiveWxid gets "1.1",
        // Dealorder gets "1.2" and every other type gets "1.0".
        switch (requestType) {
            case R.id.s_Message_ListNewByLiveWxid_Request:
                multiRequestBuilder.setVer("1.1");
                break;
            case R.id.s_Message_Dealorder:
                multiRequestBuilder.setVer("1.2");
                break;
            default:
                multiRequestBuilder.setVer("1.0");
                break;
        }
    }

    private int hashcode(Request.MultiRequest.Builder builder) {
        // A null builder gives 0 and an empty list gives 1. Each request then folds in its method
        // and then its args with factor 31, so one request with hashes m and a gives (31 + m) * 31
        // + a.
        int result = 0;

        if (builder != null) {
            List<Request.SingleRequest> requestList = builder.getRequestList();
            if (requestList != null) {
                result = 1;
                for (Request.SingleRequest sRequest : requestList) {

                    result = result * 31 + sRequest.getMethod().hashCode();

                    result = result * 31 + sRequest.getArgs().hashCode();

                }
            }
        }
        return result;
    }

    public RequestWrapper addRequest(GeneratedMessageLite message, RequestManager.RequestListener listener) {
        Request.SingleRequest.Builder singleRequestBuilder = Request.SingleRequest.newBuilder();
        // The args are the message's serialized bytes; the method name comes from the message's
        // class name through getMethod.
        singleRequestBuilder.setArgs(message.toByteString());
        singleRequestBuilder.setMethod(getMethod(message));
        Request.SingleRequest request = singleRequestBuilder.build();
        multiRequestBuilder.addRequest(request);

        SingleRequestWrapper sWrapper = new SingleRequestWrapper(request);
        sWrapper.setRequestListener(listener);
        singleRequestWrappers.add(sWrapper);
        // Returns this so several messages can be chained onto one wrapper.
        return this;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Changing the type here does not change the version already set in the header, because
     * initMultiRequest has already run.
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * Builds the method name from the message class name: the parts separated by "_",
     * except the last one, joined with "." and each starting in lower case.
     */
    public String getMethod(GeneratedMessageLite message) {
        String messageLiteName = message.getClass().getSimpleName();
        if (messageLiteName != null) {
            int place = messageLiteName.indexOf("$");
            if (place != -1) {
                messageLiteName = messageLiteName.substring(place + 1);
            }
        }
        // For example, "Pos_Query_Request" splits into Pos, Query and Request; the loop uses the
        // first two and yields "pos.query".
        String[] split = messageLiteName.split("_");
        StringBuilder sb = new StringBuilder();
        {
            for (int i = 0; i < split.length - 1; i++) {
                char[] part = split[i].toCharArray();

                // Only the first character of each part is lowered, so "ListNewByLiveWxid" becomes
                // "listNewByLiveWxid". An empty part, as in "A__B", has no first character and
                // throws ArrayIndexOutOfBoundsException.
                part[0] = Character.toLowerCase(part[0]);
                sb.append(part);
                sb.append(".");
            }
            // Removes the trailing "."; a name without "_" leaves the builder empty, and this call
            // then throws StringIndexOutOfBoundsException.
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    public List<SingleRequestWrapper> getSingleRequestWrappers() {
        // Returns the wrapper's own list, so changes made by the caller affect this wrapper.
        return this.singleRequestWrappers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<RequestManager.RequestListener> getAllRequestListener() {
        // Returns one entry per single request, in order; it can include nulls, for example after
        // a parcel round trip.
        List<RequestManager.RequestListener> all = Lists.newArrayList();
        if (!Iterables.isEmpty(singleRequestWrappers)) {
            for (SingleRequestWrapper srw : singleRequestWrappers) {
                all.add(srw.getListener());
            }
        }
        return all;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type must be written first and the array second, because createFromParcel reads them
        // in that order.
        dest.writeInt(requestType);


        // With no single requests, a null array is written after the type, which the reader skips.
        if (!Iterables.isEmpty(singleRequestWrappers)) {

            dest.writeParcelableArray(singleRequestWrappers.toArray(new SingleRequestWrapper[0]), flags);
        } else {
            dest.writeParcelableArray(null, flags);
        }
    }

}
