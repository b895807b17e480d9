/*
 * Declares the injector type for TravelFragment, with an abstract AndroidInjector.Builder base
 * that creates it.
 */
package com.melvinor.android.di;

import com.melvinor.android.ui.travel.TravelFragment;

import dagger.android.AndroidInjector;

public abstract class TravelFragmentModule {

    public interface Builder extends AndroidInjector<TravelFragment>{
        abstract class BuilderBase extends AndroidInjector.Builder<TravelFragment>{}
    }

}
