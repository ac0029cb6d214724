/*
 * Ties the metro_subscription layout to a Subscriptions model. The inflate overloads build the
 * views and binding together, and bind wraps a view that was already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart, which does the work. Concrete subclasses implement setSubscription, and
 * getSubscription returns the stored mSubscription.
 */
package metro.amateurapps.com.cairometro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.model.Subscriptions;

public abstract class MetroSubscriptionBinding extends ViewDataBinding {
  /**
   * Both view fields are final, so the subclass constructor sets them once.
   */
  @NonNull
  public final Button howToSubscribeButton;

  /**
   * Holds the model given through setSubscription and starts as null. Because it is bindable,
   * layout expressions can observe it.
   */
  @Bindable
  protected Subscriptions mSubscription;

  @NonNull
  public final TemplateView nativeTemplateView;

  protected MetroSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button howToSubscribeButton, TemplateView nativeTemplateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howToSubscribeButton = howToSubscribeButton;
    this.nativeTemplateView = nativeTemplateView;
  }

  public abstract void setSubscription(@Nullable Subscriptions subscription);

  @Nullable
  public Subscriptions getSubscription() {
    return mSubscription;
  }

  @NonNull
  public static MetroSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MetroSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<MetroSubscriptionBinding>inflateInternal(inflater, R.layout.metro_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static MetroSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MetroSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<MetroSubscriptionBinding>inflateInternal(inflater, R.layout.metro_subscription, null, false, component);
  }

  public static MetroSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MetroSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from metro_subscription, the layout id passed here.
    return (MetroSubscriptionBinding)bind(component, view, R.layout.metro_subscription);
  }
}
