/*
 * Shows a WebView that posts the payment service's request body to its request URL. It then reads
 * back each finished page served from the active backend server. The page text arrives as a
 * JSON-encoded string, is decoded to plain text and parsed as a JSON object, and its status and
 * trace id go to setPaymentResult.
 */
package hk.com.solderia.iparent.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Inject;

/**
 * The web payment page for Credit Card, PayMe and FPS: the pay request is posted to the server's
 * payrequest.php. Pages of the server answer with the payment's trace id and status as JSON; the
 * status goes to the payment service.
 */
public class WebViewFragment extends BaseFragment {

    @Inject
    OnlinePaymentService paymentService;
    @Inject
    Gson gson;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so paymentService and gson are set before
        // onCreateView uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Pages from other hosts are left alone; only URLs that have the active server as
                // a prefix are read.
                if (url.startsWith(BackendServerHttpCommunicationService.getActiveServer())) {
                    // evaluateJavascript hands the result back as a JSON value, so the body text
                    // arrives quoted and escaped, and parsing it as a String undoes that. For
                    // example, a body of {"a":1} arrives as "{\"a\":1}" and is unwrapped back to
                    // {"a":1}.
                    view.evaluateJavascript("document.body.innerText", text -> onServerPage(gson.fromJson(text, String.class)));
                }
            }
        });
        // The body is sent as a POST and the page loads asynchronously; results come back through
        // onPageFinished above.
        webView.postUrl(paymentService.getPaymentRequestUrl(), paymentService.getPaymentRequest());
        return webView;
    }

    /**
     * Text Gson cannot parse is dropped without a result. Empty text parses to null and is dropped
     * too, as is an object lacking status or traceid.
     */
    private void onServerPage(String text) {
        LOGGER.debug("Payment page: {}", text);
        JsonObject page;
        try {
            page = gson.fromJson(text, JsonObject.class);
        } catch (JsonParseException e) {
            return;
        }
        if (page != null && page.has("status") && page.has("traceid")) {
            paymentService.setPaymentResult(page.get("status").getAsString(), page.get("traceid").getAsString());
        }
    }
}
