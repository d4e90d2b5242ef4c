/*
 * Runs NetworkConnection.execute against a ShopServer started on a free port for each test, with
 * the static serverUrl pointed at it. Each request is a MultiRequest carrying one message.login
 * call, whose arguments are a serialized login request. The tests check the login answers, then
 * how an HTTP error status, a refused connection and a body that is not protobuf turn into
 * ConnectionException or DataException.
 */
package com.tencent.life.msp.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tencent.life.msp.exception.ConnectionException;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.net.pb.MessageLoginRequest.Message_Login_Request;
import com.tencent.life.msp.net.pb.MessageLoginResponse.Message_Login;
import com.tencent.life.msp.net.pb.Request;
import com.tencent.life.msp.net.pb.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;

import shopserver.ShopServer;

/** One MultiRequest over HTTP to the server stand-in, and the ways that call can fail. */
public class NetworkConnectionTest {

    private ShopServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer(new File("."));
        // start(0) picks a free port and returns it; serverUrl is static, so every connection in
        // the test uses this server.
        url = "http://localhost:" + server.start(0) + "/";
        NetworkConnection.serverUrl = url;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static NetworkConnection login(String account, String password) {
        NetworkConnection connection = new NetworkConnection();
        // The field is set directly, with a fixed device id and the login arguments as serialized
        // bytes.
        connection.mutiRequest = Request.MultiRequest.newBuilder().setDeviceId("device-1")
                .addRequest(Request.SingleRequest.newBuilder().setMethod("message.login")
                        .setArgs(Message_Login_Request.newBuilder().setAccount(account).setPassWord(password).build()
                                .toByteString()))
                .build();
        return connection;
    }

    private static boolean loginResult(String account, String password) throws Exception {
        Response.MultiResponse body = login(account, password).execute().body;
        // One single request gives exactly one result; its bytes parse as Message_Login, whose
        // result flag is the answer.
        assertEquals(1, body.getResultCount());
        return Message_Login.parseFrom(body.getResult(0).getResult()).getResult();
    }

    @Test
    public void loginAnswersTrueOnlyForTheRightPassword() throws Exception {
        assertTrue(loginResult("shop01", "123456"));
        assertFalse(loginResult("shop01", "654321"));
        assertFalse(loginResult("nobody", "123456"));
    }

    @Test
    public void httpErrorStatusBecomesConnectionExceptionWithThatStatus() throws Exception {
        // An unknown path makes the server answer 404, and the exception carries that status.
        NetworkConnection.serverUrl = url + "nowhere";
        try {
            login("shop01", "123456").execute();
            fail();
        } catch (ConnectionException e) {
            assertEquals(404, e.getStatusCode());
        }
    }

    @Test
    public void unreachableServerBecomesConnectionException() throws Exception {
        server.stop();
        // The restart takes a new free port, so the old URL has nothing listening, the call is
        // refused, and the status is -1.
        server.start(0);
        try {
            login("shop01", "123456").execute();
            fail();
        } catch (ConnectionException e) {
            assertEquals(-1, e.getStatusCode());
        }
    }

    @Test(expected = DataException.class)
    public void unreadableAnswerBecomesDataException() throws Exception {
        // A PNG body cannot parse as a MultiResponse, and execute reports this as DataException.
        NetworkConnection.serverUrl = url + "files/photo.png";
        login("shop01", "123456").execute();
    }
}
