/*
 * Sends login requests through RequestQueueImpl and records in calls which RequestListener
 * callback each answer reaches, and in what order. The success path checks the result Bundle and
 * that the callback runs on the main looper. The failure tests point the static serverUrl at a PNG
 * file, at a stopped server, or at a raw socket that answers out of order. Two more tests check
 * that a RequestWrapper with no calls survives a Parcel round trip without disturbing what follows
 * it, and that a suspended listener hears nothing.
 */
package com.tencent.life.msp.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.tencent.life.msp.AndroidHost;
import com.tencent.life.msp.R;
import com.tencent.life.msp.net.pb.MessageLoginRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A request added through RequestQueueImpl goes through WelifeRequestService, its operation and
 * NetworkConnection to the stand-in, and the answer reaches the listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    @Rule
    public final AndroidHost.StandIn standIn = new AndroidHost.StandIn();
    /**
     * Each callback appends one entry, so the list's toString shows both which callbacks ran and
     * in what order.
     */
    private final List<String> calls = new ArrayList<String>();
    private Bundle result;

    private final RequestManager.RequestListener listener = new RequestManager.RequestListener() {
        @Override
        public void onRequestFinished(RequestWrapper request, Bundle resultData) {
            // Fails unless the answer is delivered on the main looper.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            calls.add("finished");
            result = resultData;
        }

        @Override
        public void onRequestConnectionError(RequestWrapper request, int statusCode) {
            calls.add("connection " + statusCode);
        }

        @Override
        public void onRequestDataError(RequestWrapper request) {
            calls.add("data");
        }

        @Override
        public void onRequestCustomError(RequestWrapper request, Bundle resultData) {
            calls.add("custom");
        }
    };

    private RequestWrapper login(String password) {
        // R.id.s_Message_Login selects the login operation; one login request and the listener are
        // added to it.
        return new RequestWrapper(R.id.s_Message_Login).addRequest(MessageLoginRequest.Message_Login_Request
                .newBuilder().setAccount("shop01").setPassWord(password).build(), listener);
    }

    @Test
    public void loginReachesTheServerAndAnswersOnTheMainThread() {
        new RequestQueueImpl().addRequest(login("123456"));
        AndroidHost.settle();

        assertEquals("[finished]", calls.toString());
        assertTrue(result.getBoolean("login_status"));
    }

    @Test
    public void failuresReachTheirOwnCallbacks() {
        String url = NetworkConnection.serverUrl;
        // The first request gets a PNG and fails as a data error; the URL is restored before the
        // second, so that one fails only because the server is stopped.
        NetworkConnection.serverUrl = url + "files/photo.png";
        new RequestQueueImpl().addRequest(login("123456"));
        AndroidHost.settle();
        NetworkConnection.serverUrl = url;
        standIn.server.stop();
        new RequestQueueImpl().addRequest(login("123456"));
        AndroidHost.settle();

        assertEquals("[data, connection -1]", calls.toString());
    }

    @Test
    public void theServiceStopsOnlyWhenItsLastRequestHasAnswered() throws Exception {
        // a server that answers its second call at once and its first a second later
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            // Accepts both connections before answering: the second gets 500 at once, and the
            // first is closed without a reply a second later, when try-with-resources closes it.
            try (ServerSocket s = server; Socket first = s.accept(); Socket second = s.accept()) {
                second.getOutputStream().write("HTTP/1.0 500 Busy\r\nContent-Length: 0\r\n\r\n".getBytes());
                second.getOutputStream().flush();
                Thread.sleep(1000);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        NetworkConnection.serverUrl = "http://localhost:" + server.getLocalPort() + "/";
        RequestQueueImpl queue = new RequestQueueImpl();
        queue.addRequest(login("123456"));
        queue.addRequest(login("654321"));
        AndroidHost.settle();

        // The order shows the 500 was reported first and the service stayed up to report the first
        // request's dropped connection.
        assertEquals("[connection 500, connection -1]", calls.toString());
    }

    @Test
    public void aRequestWithNoCallsKeepsTheParcelAfterItReadable() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new RequestWrapper(R.id.s_Message_Login), 0);
        // An int written after the wrapper checks that reading the wrapper back consumes exactly
        // its own bytes.
        parcel.writeInt(7);
        parcel.setDataPosition(0);

        RequestWrapper read = parcel.readParcelable(RequestWrapper.class.getClassLoader());
        assertEquals(R.id.s_Message_Login, read.getRequestType());
        assertTrue(read.getSingleRequestWrappers().isEmpty());
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void aSuspendedListenerHearsNothing() {
        RequestQueueImpl queue = new RequestQueueImpl();
        queue.addRequest(login("123456"));
        // Suspending right after adding, before settle runs anything, leaves the answer with no
        // listener to reach.
        queue.suspend(listener);
        AndroidHost.settle();

        assertEquals("[]", calls.toString());
    }
}
