/*
 * Builds a configured, token-authenticated client for the service's REST API. The constructor
 * chooses the token host and the API base path from an environment or a raw URL, then sets up one
 * shared ApiClient with timeouts. initialize() fetches an OAuth client-credentials token at once
 * and schedules a refresh on a daemon Timer. Headers and tokens are placed on that shared
 * ApiClient, and every accessor wraps it in a new API object, so later changes reach objects
 * already handed out. Calls need initialize() to have run first if they are to carry an
 * Authorization header.
 */
package com.mirilio.sdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.openapitools.client.ApiClient;
import org.openapitools.client.api.AccountsApi;
import org.openapitools.client.api.BillRunPreviewsApi;
import org.openapitools.client.api.BillRunsApi;
import org.openapitools.client.api.BillingDocumentsApi;
import org.openapitools.client.api.ContactsApi;
import org.openapitools.client.api.CreditMemosApi;
import org.openapitools.client.api.CustomObjectsApi;
import org.openapitools.client.api.DebitMemosApi;
import org.openapitools.client.api.FulfillmentItemsApi;
import org.openapitools.client.api.FulfillmentsApi;
import org.openapitools.client.api.InvoiceItemsApi;
import org.openapitools.client.api.InvoicesApi;
import org.openapitools.client.api.OrdersApi;
import org.openapitools.client.api.PaymentMethodsApi;
import org.openapitools.client.api.PaymentRunsApi;
import org.openapitools.client.api.PaymentsApi;
import org.openapitools.client.api.PlansApi;
import org.openapitools.client.api.PricesApi;
import org.openapitools.client.api.ProductsApi;
import org.openapitools.client.api.QueryRunsApi;
import org.openapitools.client.api.SubscriptionItemsApi;
import org.openapitools.client.api.SubscriptionPlansApi;
import org.openapitools.client.api.SubscriptionsApi;
import org.openapitools.client.api.TaxationItemsApi;
import org.openapitools.client.api.UsageRecordsApi;
import org.openapitools.client.api.WorkflowsApi;

public class MirilioClient {
    /**
     * Maps each environment key to its base URL, with no trailing slash and no version path. The
     * enum below reads from this map, and the constructor compares against the LOCAL entry.
     */
    public final static Map<String, String> mirilioBaseUrls = Collections.unmodifiableMap(new HashMap<String, String>() {{
        put("LOCAL", "http://localhost:3000");
        put("STG", "https://rest-staging2.mirilio.com");
        put("SBX", "https://rest.apisandbox.mirilio.com");
        put("CSBX", "https://rest.test.mirilio.com");
        put("SBX_NA", "https://rest.sandbox.na.mirilio.com");
        put("PROD", "https://rest.mirilio.com");
        put("PROD_NA", "https://rest.na.mirilio.com");
        put("SBX_EU", "https://rest.sandbox.eu.mirilio.com");
        put("PROD_EU", "https://rest.eu.mirilio.com");
    }});

    /**
     * Each constant looks up its URL under its own name, so a constant added here needs a matching
     * key in the map above, or it gets a null URL.
     */
    public enum MirilioEnv {
        LOCAL(mirilioBaseUrls.get("LOCAL")),
        STG(mirilioBaseUrls.get("STG")),
        SBX(mirilioBaseUrls.get("SBX")),
        CSBX(mirilioBaseUrls.get("CSBX")),
        SBX_NA(mirilioBaseUrls.get("SBX_NA")),
        PROD(mirilioBaseUrls.get("PROD")),
        PROD_NA(mirilioBaseUrls.get("PROD_NA")),
        SBX_EU(mirilioBaseUrls.get("SBX_EU")),
        PROD_EU(mirilioBaseUrls.get("PROD_EU"));

        private final String baseUrl;

        MirilioEnv(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }

    private final String clientId;
    private final String clientSecret;
    private final String baseUrl;
    /**
     * Host used for the token request at /oauth/token; it is the API base path without the /v2
     * suffix, or the SBX host when running locally.
     */
    private final String oauthUrl;
    private final ApiClient apiClient;
    private final Timer timer;
    /**
     * Stays null until initialize() runs, and doubles as the flag that makes initialize() run only
     * once.
     */
    private TimerTask reinitTask;
    /**
     * Holds the last token fetched successfully; a failed refresh leaves the old value in place.
     */
    private String bearerToken = null;
    /**
     * Local copy of headers set through addDefaultHeaders. The getters read from it, and
     * fetchBearerToken sends all of it with the token request.
     */
    private final Map<String, String> defaultHeaders = new HashMap<>();
    /**
     * Milliseconds passed to ApiClient, so 65000 is 65 seconds; the same default is used for
     * connect, read and write.
     */
    private int connectionTimeout = 65000;
    private int readTimeout = 65000;
    private int writeTimeout = 65000;

    public MirilioClient(final String clientId, final String clientSecret, final MirilioEnv env) {
        this(clientId, clientSecret, env.baseUrl);
    }

    public MirilioClient(final String clientId, final String clientSecret, final String mirilioBaseUrl) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;

        // Example: the LOCAL URL gives oauthUrl = the SBX URL and baseUrl = the local URL
        // unchanged; the PROD URL gives oauthUrl = that URL and baseUrl = that URL + "/v2". A
        // trailing slash on the argument would put a double slash before v2.
        if (mirilioBaseUrls.get("LOCAL").equals(mirilioBaseUrl)) {
            oauthUrl = mirilioBaseUrls.get("SBX");
            baseUrl = mirilioBaseUrl;
        } else {
            oauthUrl = mirilioBaseUrl;
            baseUrl = oauthUrl + "/v2";
        }

        // One ApiClient is shared by every API object this client returns.
        apiClient = new ApiClient();
        apiClient.setBasePath(baseUrl);
        apiClient.setConnectTimeout(connectionTimeout);
        apiClient.setReadTimeout(readTimeout);
        apiClient.setWriteTimeout(writeTimeout);
        // Each client owns its own Timer. Its thread is a daemon, so it does not keep the JVM
        // running.
        timer = new Timer(true);
    }

    /**
     * Sets no credentials, token host or timer, and applies no timeouts. The given headers go
     * straight onto apiClient and are not copied into defaultHeaders, so the getters return null
     * for them.
     */
    private MirilioClient(final String baseUrl, final Map<String, String> headers) {
        clientId = null;
        clientSecret = null;
        oauthUrl = null;
        this.baseUrl = baseUrl;
        timer = null;
        apiClient = new ApiClient();
        apiClient.setBasePath(this.baseUrl);
        headers.forEach(apiClient::addDefaultHeader);
    }

    /**
     * A key given again overwrites the earlier value in the local map. Writing to both places
     * keeps the getters and the token request in step with what API calls send.
     */
    public void addDefaultHeaders(final Map<String, String> defaultHeaders) {
        this.defaultHeaders.putAll(defaultHeaders);
        defaultHeaders.forEach(apiClient::addDefaultHeader);
    }

    /**
     * Stored as the text "true" or "false".
     */
    public void setAsync(final boolean isAsync) {
        addDefaultHeaders(Collections.singletonMap("async", String.valueOf(isAsync)));
    }

    public String getAsync() {
        return defaultHeaders.get("async");
    }

    public void setEntityId(final String entityId) {
        addDefaultHeaders(Collections.singletonMap("mirilio-entity-id", entityId));
    }

    public String getEntityId() {
        return defaultHeaders.get("mirilio-entity-id");
    }

    public void setAcceptEncoding(final String acceptEncoding) {
        addDefaultHeaders(Collections.singletonMap("Accept-Encoding", acceptEncoding));
    }

    public String getAcceptEncoding() {
        return defaultHeaders.get("Accept-Encoding");
    }

    public void setContentEncoding(final String contentEncoding) {
        addDefaultHeaders(Collections.singletonMap("Content-Encoding", contentEncoding));
    }

    public String getContentType() {
        return defaultHeaders.get("Content-Encoding");
    }

    /**
     * Written only to apiClient, not to defaultHeaders, so this header is neither sent with the
     * token request nor readable through a getter.
     */
    public void setCacheEnabled(boolean enabled) {
        if (enabled) {
            apiClient.addDefaultHeader("mirilio-cache-enabled", "true");
        } else {
            apiClient.addDefaultHeader("mirilio-cache-enabled", "false");
        }
    }

    /**
     * Updates the field and applies it to the shared apiClient at once, so API objects already
     * handed out use the new value.
     */
    public void setConnectTimeout(final int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        apiClient.setConnectTimeout(this.connectionTimeout);
    }

    public void setReadTimeout(final int readTimeout) {
        this.readTimeout = readTimeout;
        apiClient.setReadTimeout(this.readTimeout);
    }

    public void setWriteTimeout(final int writeTimeout) {
        this.writeTimeout = writeTimeout;
        apiClient.setWriteTimeout(this.writeTimeout);
    }

    /**
     * Uses its own OkHttpClient, so the timeouts configured above do not apply to the token
     * request. An IOException is printed and gives null, which auth() treats as a failed fetch. A
     * body that is not a JSON object, or one without access_token, throws a runtime exception to
     * the caller instead.
     */
    protected String fetchBearerToken() {
        OkHttpClient client = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("client_id", clientId)
                .add("client_secret", clientSecret)
                .add("grant_type", "client_credentials")
                .build();
        Request request = new Request.Builder()
                .url(oauthUrl + "/oauth/token")
                .headers(Headers.of(defaultHeaders))
                .post(formBody)
                .build();

        String token = null;
        try {
            Response response =  client.newCall(request).execute();
            String body = response.body().string();
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            token = json.get("access_token").getAsString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return token;
    }

    /**
     * The same token goes into both headers on the shared apiClient. Every API object handed out
     * later sees the new value. A failed fetch (null) keeps the previous token.
     */
    protected void auth() {
        String token = fetchBearerToken();
        if (token == null) {
            return;
        }
        apiClient.addDefaultHeader("Authorization", "Bearer " + token);
        apiClient.addDefaultHeader("x-donut-auth", "Bearer " + token);
        setBearerToken(token);
    }

    public String getBearerToken() {
        return this.bearerToken;
    }

    protected void setBearerToken(final String bearerToken) {
        this.bearerToken = bearerToken;
    }

    /**
     * The first call blocks on a token fetch. If that fetch returns null, the refresh is still
     * scheduled, so another attempt comes one interval later. A runtime exception from the first
     * fetch propagates and leaves reinitTask null, so a later call tries again.
     */
    public void initialize() {
        // Initializes only once
        if (reinitTask != null) {
            return;
        }

        auth();
        // 55 × 60 × 1000 = 3,300,000 ms.
        int reinitInterval = 3300000; // 55 mins

        // Periodically updates the bearer token.
        reinitTask = new TimerTask() {
            @Override
            public void run() {
                // An exception escaping here would cancel the timer and stop all later refreshes.
                try {
                    // Runs on the timer's thread, so it swaps the headers on apiClient while other
                    // threads may be making calls.
                    auth();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        // The first refresh comes one interval after the fetch above. At a
        // fixed rate, runs that start late are bunched together to catch up on the schedule.
        timer.scheduleAtFixedRate(reinitTask, reinitInterval, reinitInterval);
    }

    /**
     * Includes the /v2 suffix for every URL except the local one.
     */
    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Each accessor builds a new wrapper around the shared apiClient, so calling it repeatedly is
     * cheap and always reflects the current token and headers.
     */
    public AccountsApi accounts() {
        return new AccountsApi(apiClient);
    }

    public ContactsApi contact() {
        return new ContactsApi(apiClient);
    }

    public ProductsApi products() {
        return new ProductsApi(apiClient);
    }

    public PricesApi prices() {
        return new PricesApi(apiClient);
    }

    public PlansApi plans() {
        return new PlansApi(apiClient);
    }

    public BillingDocumentsApi billingDocuments() {
        return new BillingDocumentsApi(apiClient);
    }

    public InvoicesApi invoices() {
        return new InvoicesApi(apiClient);
    }

    public CreditMemosApi creditMemos() {
        return new CreditMemosApi(apiClient);
    }

    /**
     * Returns the same kind of object as debitMemos().
     */
    public DebitMemosApi debitMemosApi () {
        return new DebitMemosApi(apiClient);
    }

    public PaymentMethodsApi paymentMethods() {
        return new PaymentMethodsApi(apiClient);
    }

    public SubscriptionsApi subscriptions() {
        return new SubscriptionsApi(apiClient);
    }

    public SubscriptionPlansApi subscriptionPlans() {
        return new SubscriptionPlansApi(apiClient);
    }

    public PaymentsApi payments() {
        return new PaymentsApi(apiClient);
    }

    public WorkflowsApi workflows() {
        return new WorkflowsApi(apiClient);
    }

    public CustomObjectsApi customObjects() {
        return new CustomObjectsApi(apiClient);
    }

    public OrdersApi orders() {
        return new OrdersApi(apiClient);
    }

    public UsageRecordsApi usageRecords() {
        return new UsageRecordsApi(apiClient);
    }

    public TaxationItemsApi taxationItems() {
        return new TaxationItemsApi(apiClient);
    }

    public InvoiceItemsApi invoiceItems() {
        return new InvoiceItemsApi(apiClient);
    }

    public BillRunsApi billRuns() {
        return new BillRunsApi(apiClient);
    }

    public QueryRunsApi queryRuns() {
        return new QueryRunsApi(apiClient);
    }

    /**
     * Returns the same kind of object as creditMemos().
     */
    public CreditMemosApi creditMemo() {
        return new CreditMemosApi(apiClient);
    }

    /**
     * Returns the same kind of object as debitMemosApi().
     */
    public DebitMemosApi debitMemos() {
        return new DebitMemosApi(apiClient);
    }

    public PaymentRunsApi paymentRuns() {
        return new PaymentRunsApi(apiClient);
    }

    public BillRunPreviewsApi billRunPreviews() {
        return new BillRunPreviewsApi(apiClient);
    }

    public FulfillmentsApi fulfillments() {
        return new FulfillmentsApi(apiClient);
    }

    public FulfillmentItemsApi fulfillmentItems() {
        return new FulfillmentItemsApi(apiClient);
    }

    public SubscriptionItemsApi subscriptionItems() {
        return new SubscriptionItemsApi(apiClient);
    }

}
