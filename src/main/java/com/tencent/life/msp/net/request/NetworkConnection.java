/*
 * Sends the MultiRequest held in mutiRequest as the body of an HTTP POST to serverUrl, and parses
 * the reply body as a MultiResponse. A non-200 status, an I/O failure or a malformed body each
 * ends in an exception rather than a result. The connection is disconnected on every path.
 */
package com.tencent.life.msp.net.request;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.life.msp.exception.ConnectionException;
import com.tencent.life.msp.exception.DataException;
import com.tencent.life.msp.net.pb.Request;
import com.tencent.life.msp.net.pb.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one MultiRequest to the server and reads its MultiResponse.
 */
public class NetworkConnection {

    /**
     * The server's address. It defaults to this machine; the system property "msp.server" sets
     * another one.
     */
    public static String serverUrl = System.getProperty("msp.server", "http://localhost:8080/");

    /**
     * Milliseconds, used for both the connect and the read timeout: 20 seconds each.
     */
    private static final int TIMEOUT = 20000;

    /**
     * Must be set before execute; it is serialized as it stands, with no null check.
     */
    public Request.MultiRequest mutiRequest;

    public static final class ConnectionResult {
        public final Response.MultiResponse body;

        ConnectionResult(Response.MultiResponse body) {
            this.body = body;
        }
    }

    public ConnectionResult execute() throws ConnectionException, DataException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            byte[] bytes = mutiRequest.toByteArray();
            // The body length is known in advance, so the body is streamed with that fixed
            // Content-Length instead of being buffered.
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();

            // Reading the status sends the request and waits for the reply; only 200 is accepted.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ConnectionException(connection.getResponseMessage(), status);
            }
            InputStream in = connection.getInputStream();
            try {
                return new ConnectionResult(Response.MultiResponse.parseFrom(in));
            } finally {
                in.close();
            }
        } catch (InvalidProtocolBufferException e) {
            // This catch must stay before the IOException one. InvalidProtocolBufferException is a
            // subclass of IOException, so otherwise a malformed body would be reported as a
            // connection failure.
            throw new DataException(e);
        } catch (IOException e) {
            throw new ConnectionException(e);
        } finally {
            if (connection != null) {
                // Runs after success and after every exception.
                connection.disconnect();
            }
        }
    }
}
