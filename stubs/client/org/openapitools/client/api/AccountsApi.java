// Stand-in for the generated REST client's AccountsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class AccountsApi {
    private final ApiClient apiClient;

    public AccountsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
