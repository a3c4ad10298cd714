package com.tsengvn.pcs;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * Surefire's listener (app/pom.xml): the tests share one replacement server in one JVM, started by the first test
 * that signs in; before each later test class it loads the seed again, so that no class depends on what another
 * did, whatever order the classes run in.
 */
public class SeedPerTestClass extends RunListener {
    private String testClass;

    @Override
    public void testStarted(Description test) throws Exception {
        String port = System.getProperty("pcs.server.port");
        if (port != null && testClass != null && !testClass.equals(test.getClassName())) {
            HttpURLConnection reset = (HttpURLConnection) new URL("http://pcs.server/reset")
                    .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", Integer.parseInt(port))));
            if (reset.getResponseCode() != 200) throw new IllegalStateException("seed not loaded: " + reset.getResponseCode());
            reset.disconnect();
        }
        testClass = test.getClassName();
    }
}
