/*
 * Runs a RequestWrapper's work on a pool thread and reports the outcome through the ResultReceiver
 * carried in the same intent. The subclass picks an Operation for the request type, and
 * onHandleIntent executes it and turns each outcome into one receiver call. Success sends the
 * operation's bundle with SUCCESS_CODE. Failures send ERROR_CODE with an error number under
 * "com.tencent.welife.extra.error": 1 for a connection error, 2 for a data error, and 3 for a
 * custom or any other exception. Subclasses can shape the custom error bundle through
 * onCustomRequestException.
 */
package com.tencent.life.msp.net.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.tencent.life.msp.exception.ConnectionException;
import com.tencent.life.msp.exception.CustomRequestException;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.exception.ForceUpadteException;
import com.tencent.life.msp.net.request.RequestWrapper;

import roboguice.util.Ln;

public abstract class RequestService extends MultiThreadedIntentService {

    public static final String LOG_TAG = RequestService.class.getSimpleName();

    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE = -1;

    public static interface Operation {
        /**
         * Runs on a pool thread; the returned bundle goes to the receiver unchanged, and a null
         * bundle is replaced by an empty one.
         */
        public Bundle execute(Context context, RequestWrapper request) throws ConnectionException, DataException, CustomRequestException;
    }

    public RequestService() {
        super();
    }

    public abstract Operation getOperationForType(int requestType);

    private final void sendSuccess(ResultReceiver receiver, Bundle data) {
        sendResult(receiver, data, SUCCESS_CODE);
    }

    private final void sendConnexionFailure(ResultReceiver receiver, ConnectionException e) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.tencent.welife.extra.error", 1);
        // The connection error's status code rides along so the receiver can tell failures apart.
        bundle.putInt("com.tencent.welife.extra.connectionErrorStatusCode", e.getStatusCode());
        sendResult(receiver, bundle, ERROR_CODE);
    }

    private final void sendDataFailure(ResultReceiver receiver) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.tencent.welife.extra.error", 2);
        sendResult(receiver, bundle, ERROR_CODE);
    }

    private final void sendCustomFailure(ResultReceiver receiver, Bundle bundle) {
        // An override of onCustomRequestException may return null, so an empty bundle is made to
        // hold the error number.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("com.tencent.welife.extra.error", 3);
        sendResult(receiver, bundle, ERROR_CODE);
    }

    private void sendResult(ResultReceiver receiver, Bundle bundle, int resultCode) {
        // Without a receiver in the intent the outcome is simply dropped.
        if (receiver != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            receiver.send(resultCode, bundle);
        }
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        RequestWrapper request = intent.getParcelableExtra(INTENT_EXTRA_REQUEST);
        ResultReceiver resultReceiver = intent.getParcelableExtra(INTENT_EXTRA_RECEIVER);
        // For a type with no operation this returns null, and the execute call below throws
        // NullPointerException, which the last catch reports as error 3.
        Operation operation = getOperationForType(request.getRequestType());
        try {
            Bundle bundle = operation.execute(this, request);
            sendSuccess(resultReceiver, bundle);
        } catch (ConnectionException e) {
            Ln.e(e);
            sendConnexionFailure(resultReceiver, e);
        } catch (DataException e) {
            Ln.e(e);
            sendDataFailure(resultReceiver);
        } catch (CustomRequestException e) {
            Ln.e(e);
            Bundle bundle = onCustomRequestException(request, e);
            sendCustomFailure(resultReceiver, bundle);
        } catch (Exception e) {
            // Any other exception is wrapped in an anonymous CustomRequestException so the same
            // hook builds its bundle; unlike the branches above, it is not logged.
            Bundle bundle = onCustomRequestException(request, new CustomRequestException(e) {
            });
            sendCustomFailure(resultReceiver, bundle);
        }
    }

    protected Bundle onCustomRequestException(RequestWrapper request, CustomRequestException e) {
        Bundle bundle = new Bundle();
        // The bundle always carries the message; a force-update exception also adds its update
        // info under "key_force_udpate".
        bundle.putString("key_error_message", e.getMessage());
        if (e instanceof ForceUpadteException) {
            ForceUpadteException forceUpdate = (ForceUpadteException) e;
            bundle.putStringArrayList("key_force_udpate", forceUpdate.getUpdateInfor());
        }
        return bundle;
    }

    public void cancel(RequestWrapper request) {
    }

}
