/*
 * Hands a DetailedInfoFragment its GetEmailContentsUseCase by writing it straight into the
 * fragment's useCase field.
 */
package app.legalinfo;

import com.core.nautical.email.GetEmailContentsUseCase;
import com.core.nautical.login.screen.menu.privacy.DetailedInfoFragment;

import dagger.MembersInjector;

public final class DetailedInfoFragmentInjector {

    public static void injectEmailUseCase(DetailedInfoFragment target, GetEmailContentsUseCase useCase) {
        target.useCase = useCase;
    }

}
