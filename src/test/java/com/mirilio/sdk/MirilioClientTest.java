/*
 * Tests MirilioClient against an OkHttp MockWebServer that is started afresh before each test and
 * shut down after it. The tests cover base URL building, the form and headers initialize sends,
 * that a second initialize sends no new request and that the refresh timer runs on daemon threads,
 * and that a refused or unreachable token endpoint leaves the token unchanged. MockWebServer
 * answers requests in the order responses were enqueued, so each test queues its responses before
 * the client makes any call.
 */
package com.mirilio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TimerTask;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MirilioClientTest {
    private MockWebServer server;
    private String host;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // The host has no /v2 suffix, yet the token request is expected at /oauth/token, so
        // sign-in goes to the host root rather than to the base URL.
        host = "http://" + server.getHostName() + ":" + server.getPort();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void baseUrlAddsV2ExceptForLocal() {
        assertEquals("https://rest.eu.mirilio.com/v2",
                new MirilioClient("id", "secret", MirilioClient.MirilioEnv.PROD_EU).getBaseUrl());
        assertEquals("http://localhost:3000",
                new MirilioClient("id", "secret", MirilioClient.MirilioEnv.LOCAL).getBaseUrl());
        // A custom URL gains /v2, as PROD_EU does, while LOCAL is the one value returned without
        // it.
        assertEquals("https://example.test/v2",
                new MirilioClient("id", "secret", "https://example.test").getBaseUrl());
    }

    @Test
    public void initializePostsCredentialsWithDefaultHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"tok-1\",\"token_type\":\"bearer\"}"));
        MirilioClient client = new MirilioClient("my-id", "my-secret", host);
        client.setEntityId("entity-7");
        client.setAsync(true);

        client.initialize();

        assertEquals("tok-1", client.getBearerToken());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/oauth/token", request.getPath());
        // The whole body is compared as one string, so the field order id, secret, grant type and
        // the form encoding must stay exactly as shown.
        assertEquals("client_id=my-id&client_secret=my-secret&grant_type=client_credentials",
                request.getBody().readUtf8());
        assertEquals("entity-7", request.getHeader("mirilio-entity-id"));
        assertEquals("true", request.getHeader("async"));
    }

    @Test
    public void initializeFetchesOneTokenOnDaemonTimer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"first\"}"));
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"second\"}"));
        MirilioClient client = new MirilioClient("id", "secret", host);

        client.initialize();
        // The pauses give the timer thread time to run. A request count of one means the second
        // queued response, "second", was never fetched.
        Thread.sleep(500);
        client.initialize();
        Thread.sleep(200);

        assertEquals(1, server.getRequestCount());
        assertEquals("first", client.getBearerToken());
        // java.util.Timer names its threads Timer-0, Timer-1 and so on. Daemon threads do not keep
        // the JVM running after main ends.
        Set<Thread> timers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
        assertFalse(timers.isEmpty());
        assertTrue(timers.stream().allMatch(Thread::isDaemon));
    }

    @Test
    public void initializeWithoutServerLeavesTokenNull() throws Exception {
        // With the server already stopped the connection fails, and initialize must return
        // normally rather than throw.
        server.shutdown();
        MirilioClient client = new MirilioClient("id", "secret", host);

        client.initialize();

        assertNull(client.getBearerToken());
    }

    @Test
    public void failedRefreshKeepsTokenAndTimerTask() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"first\"}"));
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"error\":\"invalid_client\"}"));
        MirilioClient client = new MirilioClient("id", "secret", host);
        client.initialize();
        // The private reinitTask is read by reflection so that a refresh can be run at once
        // instead of waiting for its schedule.
        Field task = MirilioClient.class.getDeclaredField("reinitTask");
        task.setAccessible(true);

        ((TimerTask) task.get(client)).run();
        server.shutdown();
        client.auth();

        assertEquals("first", client.getBearerToken());
    }
}
