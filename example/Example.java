// Example of the SDK's use: signs in against a token endpoint, such as the stand-in in
// stubs/server/TokenServer.java, then prints what the client holds.
// Run it with: java -cp "target/classes:target/dependency/*" example/Example.java URL ID SECRET

import com.mirilio.sdk.CustomObjectHelper;
import com.mirilio.sdk.MirilioClient;

import org.openapitools.client.model.CustomObject;

/**
 * Sets up and signs in a client, then reads only its getters, so every value printed was set
 * before initialize ran or was obtained by it. The Vehicle part needs no server: it fills a plain
 * class from a hand-built record.
 */
public class Example {

    /**
     * A caller's class that a custom object record is turned into.
     */
    static class Vehicle {
        String make;
        int year;
    }

    /**
     * Takes the host URL, the client id and the client secret.
     */
    public static void main(String[] args) {
        // The constructor takes id, secret and host, so the URL given first on the command line
        // goes last here; fewer than three arguments throw ArrayIndexOutOfBoundsException.
        MirilioClient client = new MirilioClient(args[1], args[2], args[0]);
        // Entity id and async mode must be set before initialize, because the token request
        // already carries them as the mirilio-entity-id and async headers.
        client.setEntityId("example-entity");
        client.setAsync(false);
        client.setConnectTimeout(10000);
        client.setReadTimeout(10000);
        client.setWriteTimeout(10000);
        client.initialize();

        System.out.println("base URL:     " + client.getBaseUrl());
        System.out.println("bearer token: " + client.getBearerToken());
        System.out.println("entity id:    " + client.getEntityId());
        System.out.println("async:        " + client.getAsync());
        System.out.println("API objects:  " + client.accounts().getClass().getSimpleName() + ", "
                + client.invoices().getClass().getSimpleName() + ", "
                + client.subscriptions().getClass().getSimpleName());

        CustomObject record = new CustomObject();
        record.put("make", "Volvo");
        record.put("year", 2021);
        // Record keys are matched to field names, so the Integer 2021 fills the int year and the
        // line reads Volvo 2021.
        Vehicle vehicle = new CustomObjectHelper().deserializeCustomObject(record, Vehicle.class);
        System.out.println("custom object: " + vehicle.make + " " + vehicle.year);
    }
}
