/*
 * Lets requests for the contract presenter interface be met by the injected RegisterPresenter
 * instance.
 */
package com.melvinor.android.ui.register;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    @Provides
    public RegisterContract.RegisterContractPresenter providePresenter(RegisterPresenter presenter) {
        return presenter;
    }

}
