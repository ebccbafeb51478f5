// Stand-in for the generated REST client's ProductsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class ProductsApi {
    private final ApiClient apiClient;

    public ProductsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
