/*
 * Stand-in for androidx.activity:activity-ktx (not served here): `by viewModels()`, an activity's
 * view model taken lazily from its ViewModelProvider, with the activity's default factory.
 */
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(VM::class.java)
    }
