package metro.amateurapps.com.cairometro;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import metro.amateurapps.com.cairometro.databinding.MetroSubscriptionBindingImpl;

/**
 * Hand-written equivalent of the mapper the data binding compiler generates for this module. The
 * only bound layout is metro_subscription, whose root carries the tag
 * "layout/metro_subscription_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String METRO_SUBSCRIPTION_TAG = "layout/metro_subscription_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.metro_subscription) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (METRO_SUBSCRIPTION_TAG.equals(tag)) {
                return new MetroSubscriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for metro_subscription is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout here has a merge root, so there is never more than one root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (METRO_SUBSCRIPTION_TAG.equals(tag)) {
            return R.layout.metro_subscription;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case 0:
                return "_all";
            case 1:
                return "subscription";
            default:
                return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
