/*
 * Both shop buttons share buyListener, which plays the click when sound is on and passes the
 * chosen product to PlayStore.purchase. The store's answer comes back through purchaseListener,
 * which alone writes the HINT or Adfree record.
 */
package com.quadarex.logoquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.PlayStore;
import com.quadarex.helper.RefrenceWrapper;

/**
 * Sells a pack of 100 hints (added to HINT) and an app without ads (the Adfree record) through
 * the store; nothing is granted unless the store answers paid.
 */
public class InAppPurchase extends Activity {
	private RefrenceWrapper refrenceWrapper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.in_app_purchase);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		findViewById(R.id.buyhints).setOnClickListener(buyListener);
		findViewById(R.id.removeads).setOnClickListener(buyListener);
	}

	View.OnClickListener buyListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			// The product follows the tapped view: buyhints asks for "hints100", and any other
			// view asks for "adfree".
			PlayStore.purchase(InAppPurchase.this, v.getId() == R.id.buyhints ? "hints100" : "adfree", purchaseListener);
		}
	};

	PlayStore.PurchaseListener purchaseListener = new PlayStore.PurchaseListener() {
		public void onPurchaseFinished(String sku, boolean paid) {
			if (!paid) {
				Toast.makeText(InAppPurchase.this, "The purchase did not complete", Toast.LENGTH_SHORT).show();
			} else if (sku.equals("hints100")) {
				// The stored count is read as text, raised by 100 and written back as text, so 30
				// becomes 130.
				int hint = Integer.parseInt(refrenceWrapper.getRecordStore(InAppPurchase.this, "HINT")) + 100;
				refrenceWrapper.addRecordStore(InAppPurchase.this, "HINT", "" + hint);
			} else {
				// Only the value "1" is written, since removing ads is not a count.
				refrenceWrapper.addRecordStore(InAppPurchase.this, "Adfree", "1");
			}
		}
	};
}
