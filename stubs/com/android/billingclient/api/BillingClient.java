// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which talks
// to the Play Store app. The store here lists the products the app asks for (the app shows its own
// prices) and opens the purchase, but takes no money: every purchase stays pending (unpaid). Only a
// test's own call, completePendingPurchase, lets the store report it purchased; whether the app's
// server credits it is still the server's receipt check.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    /** The response codes of Play Billing. */
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    public interface FeatureType {
        String IN_APP_MESSAGING = "bbb";
    }

    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    /** The client that opened a purchase last, and the purchases (JSON) the store holds unpaid or paid and not consumed. */
    private static BillingClient lastClient;
    private static final List<JSONObject> pending = new ArrayList<>();
    private static final Set<String> purchased = new HashSet<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(OK);
    }

    public BillingResult isFeatureSupported(String feature) {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.FEATURE_NOT_SUPPORTED).build();
    }

    /** One product per id asked, with no store price (the app then shows its own). */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> list = new ArrayList<>();
        try {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                list.add(new ProductDetails(new JSONObject().put("productId", product.getProductId())
                        .put("name", product.getProductId()).put("type", product.getProductType()).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onProductDetailsResponse(OK, list);
    }

    /** Opens the purchase; the store takes no money, so it is reported pending. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (params.getProductDetailsParamsList() == null || params.getProductDetailsParamsList().isEmpty()) {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.DEVELOPER_ERROR).build();
        }
        try {
            String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
            JSONObject purchase = new JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("productId", productId)
                    .put("purchaseToken", UUID.randomUUID().toString()).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 4);
            synchronized (BillingClient.class) {
                lastClient = this;
                pending.add(purchase);
            }
            listener.onPurchasesUpdated(OK, Collections.singletonList(new Purchase(purchase.toString(), "")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return OK;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean owned;
        synchronized (BillingClient.class) {
            owned = purchased.remove(params.getPurchaseToken());
        }
        listener.onConsumeResponse(BillingResult.newBuilder()
                .setResponseCode(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED).build(), params.getPurchaseToken());
    }

    /**
     * A test's own call: the store reports the last pending purchase as purchased to the client
     * that opened it; returns its purchase token (null when none is pending).
     */
    public static String completePendingPurchase() {
        JSONObject purchase;
        BillingClient client;
        synchronized (BillingClient.class) {
            if (pending.isEmpty()) return null;
            purchase = pending.remove(pending.size() - 1);
            client = lastClient;
        }
        try {
            purchase.put("purchaseState", 0);
            synchronized (BillingClient.class) {
                purchased.add(purchase.getString("purchaseToken"));
            }
            client.listener.onPurchasesUpdated(OK, Collections.singletonList(new Purchase(purchase.toString(), "")));
            return purchase.getString("purchaseToken");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
