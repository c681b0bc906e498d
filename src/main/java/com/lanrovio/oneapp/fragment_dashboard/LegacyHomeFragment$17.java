package com.lanrovio.oneapp.fragment_dashboard;

import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

/**
 * Confirmation-dialog callback that forwards the button click to the outer fragment's
 * proceedToMyAgent, always with true.
 */
class LegacyHomeFragment$17 implements CustomConfirmationDialog.OnButtonClickListener {
    final LegacyHomeFragment this$0;
    
    LegacyHomeFragment$17(final LegacyHomeFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onButtonClicked() {
        this.this$0.proceedToMyAgent(true);
    }
}
