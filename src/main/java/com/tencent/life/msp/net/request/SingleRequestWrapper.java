/*
 * Pairs one SingleRequest with the listener for its result. Equality and hash codes use only the
 * request's method and args, so two wrappers with different listeners still match. Parceling
 * writes only the request, so a copy read from a parcel has no listener until setRequestListener
 * is called.
 */
package com.tencent.life.msp.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.net.pb.Request;

public class SingleRequestWrapper implements Parcelable {

	public Request.SingleRequest request;

	public RequestManager.RequestListener listener;

	public SingleRequestWrapper(Request.SingleRequest request) {
		this.request = request;
	}

	public void setRequestListener(RequestManager.RequestListener listener) {
		this.listener = listener;
	}

	/**
	 * Two nulls are equal and one null is not. Otherwise the args bytes and the method strings
	 * must both match.
	 */
	private boolean equals(Request.SingleRequest request, Request.SingleRequest other) {
		boolean result = true;
        if (request == other)
        {
            result = true;
        }
        else if (other == null || request == null)
        {
        	result = other == null && request == null;
        }
        else
        {
        	result = request.getArgs().equals(other.getArgs())&& request.getMethod().equals(other.getMethod());
        }
		return result;
	}

	private int hashcode(Request.SingleRequest singleRequest) {
		if (singleRequest != null) {
			// With a method hash m and an args hash a, this gives (m + 31) * 31 + a; hashCode then
			// returns 31 plus that.
			return (singleRequest.getMethod().hashCode() + 31) * 31 + singleRequest.getArgs().hashCode();
		} else {
			return 0;
		}
	}

	public static final Parcelable.Creator<SingleRequestWrapper> CREATOR = new Creator<SingleRequestWrapper>() {

		@Override
		public SingleRequestWrapper createFromParcel(Parcel p) {
			// Reads back the single value that writeToParcel wrote; the app class loader lets
			// readValue resolve the request's class.
			return new SingleRequestWrapper((Request.SingleRequest) p.readValue(WelifeApplication.getInstance()
					.getClassLoader()));
		}

		@Override
		public SingleRequestWrapper[] newArray(int size) {
			return new SingleRequestWrapper[size];
		}

	};

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + hashcode(request);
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
        SingleRequestWrapper other = (SingleRequestWrapper) obj;
        // Two null requests count as equal; otherwise comparison goes through the private helper.
        if (request == null) {
            if (other.request != null)
                return false;
        } else if (!equals(this.request, other.request))
            return false;

        return true;
    }

	public RequestManager.RequestListener getListener() {
		return this.listener;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(request);
	}

}
