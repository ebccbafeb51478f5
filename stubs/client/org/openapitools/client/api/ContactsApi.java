// Stand-in for the generated REST client's ContactsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class ContactsApi {
    private final ApiClient apiClient;

    public ContactsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
