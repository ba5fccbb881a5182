/*
 * Prepares what the shared Spring Boot context needs before it starts. A one-time @BeforeClass
 * hook picks free ports and publishes the stub's address, the app's export port and per-run keys
 * as system properties. It then starts the stub server with a copy of those properties plus its
 * own settings. SpringRunner builds the context only after @BeforeClass methods have run, so the
 * properties are already set when the context reads them. The static stubServer field is shared by
 * every subclass and marks the server as already started.
 */
package zalrotro.service;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import stubserver.StubServer;

/**
 * Starts the stub server in the test JVM (stopped at JVM exit) on free ports, with card-shop keys
 * made up for this run, before the one Spring context that all tests share.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.data=classpath:data.sql,file:stubs/address-mapping.sql")
public abstract class ServiceTestSupport {

    protected static final String SUNING_STORE_ID = "5e0a9f3c-6a1b-4f7e-8c2d-1b9e4d7a3c21";
    protected static final String LOCAL_STORE_ID = "8d2c4b6a-0e1f-4a3b-9c5d-7e8f1a2b3c4d";
    protected static final String PROTOCOL_STORE_ID = "331c0f70-3efa-4d98-b3b5-5e3c6e8b6fea";
    protected static final String NO_HANDLER_STORE_ID = "c0ffee00-1111-4222-8333-944455556666";
    protected static final String NO_EXT_STORE_ID = "0e0e0e0e-2222-4333-8444-955566667777";

    protected static StubServer stubServer;

    @BeforeClass
    public static synchronized void startStubServer() throws Exception {
        // Each subclass inherits this hook and runs it again, so the synchronized null check lets
        // only the first call start a server.
        if (stubServer != null) {
            return;
        }
        int stubMotanPort = freePort();
        int cardShopPort = freePort();
        System.setProperty("remote.services.address", "127.0.0.1:" + stubMotanPort);
        System.setProperty("motan.export.port", String.valueOf(freePort()));
        System.setProperty("flgVariables.flgMd5Key", UUID.randomUUID().toString());
        // The UUID has its hyphens removed, leaving 32 hex digits, and is cut to its first 16
        // characters.
        System.setProperty("flgVariables.flgAseKey", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        System.setProperty("flgVariables.flgCardUrl", "http://127.0.0.1:" + cardShopPort + "/flg/card/buy?");

        Properties settings = new Properties();
        settings.putAll(System.getProperties());
        settings.setProperty("stub.data", "stubs/stub-data.json");
        settings.setProperty("stub.motan.port", String.valueOf(stubMotanPort));
        settings.setProperty("stub.cardshop.port", String.valueOf(cardShopPort));
        stubServer = new StubServer().start(settings);
        Runtime.getRuntime().addShutdownHook(new Thread(stubServer::stop));
    }

    private static int freePort() throws IOException {
        // Port 0 lets the OS choose an unused port, and the socket closes on return so that port
        // can be bound again.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
