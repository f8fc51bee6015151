/*
 * Components that also expose an OnBackPressedDispatcher for back-press handling.
 */
package app.backpress;

import androidx.activity.OnBackPressedDispatcher;

import app.component.ComponentOwner;

public interface BackPressedOwner extends ComponentOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
