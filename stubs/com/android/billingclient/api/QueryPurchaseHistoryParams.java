// Stand-in for the Play Billing Library's QueryPurchaseHistoryParams (see BillingClient in this folder).
package com.android.billingclient.api;

public final class QueryPurchaseHistoryParams {
    final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            // A missing type builds here; the real build() throws.
            return new QueryPurchaseHistoryParams(productType);
        }
    }
}
