package function.widget.dialog;

import androidx.lifecycle.ViewModel;

/**
 * The view model a data-bound dialog layout is given (its viewModel variable).
 */
public class BaseViewModel extends ViewModel {
}
