package com.melvinor.android.ui.addAttraction.addField;

/**
 * This is a Dagger module. We use this to provide the AddFiled Presenter.
 */
public class AddFiledPresenterModule {
    /**
     * Binds the concrete presenter to the contract interface, so callers depend only on
     * AddFiledContract.Presenter.
     */
    public AddFiledContract.Presenter provideAddFiledPresenter(AddFiledPresenter presenter) {
        return presenter;
    }
}
