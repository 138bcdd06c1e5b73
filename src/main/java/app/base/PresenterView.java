package app.base;

import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;

/**
 * 适用于Presenter的View.
 */
public interface PresenterView<P extends IPresenter> extends BaseView {
}
