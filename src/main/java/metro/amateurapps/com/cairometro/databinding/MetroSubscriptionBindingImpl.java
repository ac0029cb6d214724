/*
 * Binds one Subscriptions model object to a scrollable screen of 55 text views that show
 * subscription prices, and passes a button and an ad TemplateView to its superclass. The
 * constructor finds all 58 views in one mapBindings pass, stores them, tags the root and calls
 * invalidateAll to schedule the first bind. setSubscription, or setVariable with id 1, stores the
 * model, raises a bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under this object's lock, walks the model's nested getters with a null check
 * at every level, and writes each resulting string into its text view.
 */
package metro.amateurapps.com.cairometro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import metro.amateurapps.com.cairometro.R;

/**
 * Supplies the view fields and bind logic for MetroSubscriptionBinding. It tracks no observable
 * fields, only the single model variable, so every change to what the views show comes from
 * setSubscription or invalidateAll.
 */
public class MetroSubscriptionBindingImpl extends MetroSubscriptionBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no child
     * bindings and every view in the array belongs to this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that no expression binds, so mapBindings finds them by id rather than by
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 56 is later cast to TemplateView and slot 57 to Button. Both are handed to the
        // superclass constructor and have no field here.
        sViewsWithIds.put(R.id.native_template_subscription, 56);
        sViewsWithIds.put(R.id.how_to_subscribe_button, 57);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView3 show the monthly one-region price, trip price and discount
     * percentage. The same triple repeats in 4–6 for two regions, 7–9 for three and 10–12 for
     * five.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView13 to mboundView24 show the quarterly block as the same price, trip-price and
     * discount triples, in the order one, two, three and then five regions.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Fields are ordered by the text of their names, so mboundView2 comes after mboundView19. The
     * number in the name, not the field's position, gives the slot of the bindings array it reads.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * mboundView25 to mboundView40 hold one value per region count, one to four, with no triples.
     * The groups are public (25–28), studentsDisabled (29–32), revolutionMembers (33–36) and
     * journalists (37–40).
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * mboundView41 to 43 show the yearly two-lines triple and 44 to 46 the three-lines triple,
     * each as price, trip price, then discount percentage.
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    /**
     * mboundView47 to 49 show oldPeoplePrices for one, two and three regions. 50–52 show the
     * getters ending in MSubscription or Subscription, and 53–55 those ending in QSubscription,
     * each ordered one, two, three regions.
     */
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated root and returns an array of 58 slots. Slot 0 is the root,
     * 1–55 are the tagged text views and 56–57 are the views looked up through sViewsWithIds. The
     * root must be this layout, or the casts in the private constructor fail.
     */
    public MetroSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the view array and stores each slot in its typed field. The whole array is used
     * here; no slot is kept for later lookups.
     */
    private MetroSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields. Since none are registered, nothing feeds
        // onFieldChange, and only the two dirty bits drive a rebind.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[57]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[56]
            );
        // Each cast throws ClassCastException if the layout puts a view of another type at that
        // slot. Slot 0 must be the ScrollView that forms the root.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // mapBindings found these views by their binding tags. Clearing each tag afterwards leaves
        // the view's tag slot empty for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view's tag, so DataBindingUtil.getBinding on the root
        // returns this object instead of creating a second binding.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // pass. The views are therefore filled even if setSubscription is never called; with no
        // model, every text is set to null.
        invalidateAll();
    }

    /**
     * Bit 0x1 means the subscription changed and bit 0x2 means a full invalidate. executeBindings
     * tests both through mask 0x3. The plain assignment drops a pending 0x1, for example 0x3
     * becomes 0x2. No work is lost, because either bit rewrites every view.
     */
    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags against setSubscription and executeBindings running
        // on another thread at the same moment.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock so that scheduling the pass never holds this object's monitor.
        requestRebind();
    }

    /**
     * Reports only this binding's own bits, because there are no included child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. For example, right after setSubscription the flags
            // are 0x1, so this returns true; after executeBindings clears them it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that lets code set a layout variable by its numeric id without knowing
     * this class's typed setter.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout has. A value that is not a Subscriptions throws
        // ClassCastException here, while null is accepted and clears every view on the next pass.
        if (1 == variableId) {
            setSubscription((metro.amateurapps.com.cairometro.model.Subscriptions) variable);
        }
        else {
            // For any other id nothing is stored or scheduled. The false result tells the caller
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which makes the next pass blank all 55 text views, as the null checks in
     * executeBindings show.
     */
    public void setSubscription(@Nullable metro.amateurapps.com.cairometro.model.Subscriptions Subscription) {
        // Writes the inherited mSubscription field before raising the dirty bit, so a pass that
        // sees the bit reads this value or a newer one.
        this.mSubscription = Subscription;
        synchronized(this) {
            // OR rather than assignment keeps a pending 0x2 from invalidateAll. Both bits then
            // survive until executeBindings clears them together.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 as setVariable to notify property-change listeners registered on this
        // binding that the variable changed.
        notifyPropertyChanged(1);
        // Several setSubscription calls before the pending pass runs merge into one
        // executeBindings, which reads only the latest model.
        super.requestRebind();
    }

    /**
     * Always false: with no observable fields registered, there is no field change this binding
     * could react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the scheduled rebind fires or when executePendingBindings is called. It rebuilds
     * every displayed string from the current model in two stages: read all values, then write all
     * views.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. A setSubscription arriving during the
        // view writes below then sets a fresh bit and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every getter in this pass works from the same model reference
        // even if setSubscription replaces it meanwhile.
        metro.amateurapps.com.cairometro.model.Subscriptions subscription = mSubscription;
        // The intermediate nodes start as null. If a parent getter returns null, the children stay
        // null and every view under that branch is cleared.
        metro.amateurapps.com.cairometro.model.PricePerType subscriptionPricePerType = null;
        metro.amateurapps.com.cairometro.model.OldPeoplePrices subscriptionOldPeoplePrices = null;
        metro.amateurapps.com.cairometro.model.YearlyPrices subscriptionYearlyPrices = null;
        // Quarterly data has the same Monthly type as monthly data, so both branches read it
        // through the same oneRegion, twoRegions, threeRegions and fiveRegions getters.
        metro.amateurapps.com.cairometro.model.Monthly subscriptionQuarterly = null;
        metro.amateurapps.com.cairometro.model.Monthly subscriptionMonthly = null;
        metro.amateurapps.com.cairometro.model.Journalists subscriptionPricePerTypeRevolutionMembers = null;
        metro.amateurapps.com.cairometro.model.Journalists subscriptionPricePerTypePublic = null;
        metro.amateurapps.com.cairometro.model.Journalists subscriptionPricePerTypeStudentsDisabled = null;
        metro.amateurapps.com.cairometro.model.Journalists subscriptionPricePerTypeJournalists = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionYearlyTwoLines = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionYearlyThreeLines = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionQuarterlyOneRegion = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionQuarterlyTwoRegions = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionQuarterlyThreeRegions = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionQuarterlyFiveRegions = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionMonthlyOneRegion = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionMonthlyTwoRegions = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionMonthlyThreeRegions = null;
        metro.amateurapps.com.cairometro.model.FiveRegions subscriptionMonthlyFiveRegions = null;
        // Each leaf string defaults to null, which is what its text view receives whenever any
        // object on its path is missing.
        java.lang.String subscriptionMonthlyOneRegionPrice = null;
        java.lang.String subscriptionMonthlyOneRegionTripPrice = null;
        java.lang.String subscriptionMonthlyOneRegionDiscountPercentage = null;
        java.lang.String subscriptionMonthlyTwoRegionsPrice = null;
        java.lang.String subscriptionMonthlyTwoRegionsTripPrice = null;
        java.lang.String subscriptionMonthlyTwoRegionsDiscountPercentage = null;
        java.lang.String subscriptionMonthlyThreeRegionsPrice = null;
        java.lang.String subscriptionMonthlyThreeRegionsTripPrice = null;
        java.lang.String subscriptionMonthlyThreeRegionsDiscountPercentage = null;
        java.lang.String subscriptionMonthlyFiveRegionsPrice = null;
        java.lang.String subscriptionMonthlyFiveRegionsTripPrice = null;
        java.lang.String subscriptionMonthlyFiveRegionsDiscountPercentage = null;
        java.lang.String subscriptionQuarterlyOneRegionPrice = null;
        java.lang.String subscriptionQuarterlyOneRegionTripPrice = null;
        java.lang.String subscriptionQuarterlyOneRegionDiscountPercentage = null;
        java.lang.String subscriptionQuarterlyTwoRegionsPrice = null;
        java.lang.String subscriptionQuarterlyTwoRegionsTripPrice = null;
        java.lang.String subscriptionQuarterlyTwoRegionsDiscountPercentage = null;
        java.lang.String subscriptionQuarterlyThreeRegionsPrice = null;
        java.lang.String subscriptionQuarterlyThreeRegionsTripPrice = null;
        java.lang.String subscriptionQuarterlyThreeRegionsDiscountPercentage = null;
        java.lang.String subscriptionQuarterlyFiveRegionsPrice = null;
        java.lang.String subscriptionQuarterlyFiveRegionsTripPrice = null;
        java.lang.String subscriptionQuarterlyFiveRegionsDiscountPercentage = null;
        java.lang.String subscriptionPricePerTypePublicOneRegion = null;
        java.lang.String subscriptionPricePerTypePublicTwoRegions = null;
        java.lang.String subscriptionPricePerTypePublicThreeRegions = null;
        java.lang.String subscriptionPricePerTypePublicFourRegions = null;
        java.lang.String subscriptionPricePerTypeStudentsDisabledOneRegion = null;
        java.lang.String subscriptionPricePerTypeStudentsDisabledTwoRegions = null;
        java.lang.String subscriptionPricePerTypeStudentsDisabledThreeRegions = null;
        java.lang.String subscriptionPricePerTypeStudentsDisabledFourRegions = null;
        java.lang.String subscriptionPricePerTypeRevolutionMembersOneRegion = null;
        java.lang.String subscriptionPricePerTypeRevolutionMembersTwoRegions = null;
        java.lang.String subscriptionPricePerTypeRevolutionMembersThreeRegions = null;
        java.lang.String subscriptionPricePerTypeRevolutionMembersFourRegions = null;
        java.lang.String subscriptionPricePerTypeJournalistsOneRegion = null;
        java.lang.String subscriptionPricePerTypeJournalistsTwoRegions = null;
        java.lang.String subscriptionPricePerTypeJournalistsThreeRegions = null;
        java.lang.String subscriptionPricePerTypeJournalistsFourRegions = null;
        java.lang.String subscriptionYearlyTwoLinesPrice = null;
        java.lang.String subscriptionYearlyTwoLinesTripPrice = null;
        java.lang.String subscriptionYearlyTwoLinesDiscountPercentage = null;
        java.lang.String subscriptionYearlyThreeLinesPrice = null;
        java.lang.String subscriptionYearlyThreeLinesTripPrice = null;
        java.lang.String subscriptionYearlyThreeLinesDiscountPercentage = null;
        java.lang.String subscriptionOldPeoplePricesOneRegion = null;
        java.lang.String subscriptionOldPeoplePricesTwoRegions = null;
        java.lang.String subscriptionOldPeoplePricesThreeRegions = null;
        java.lang.String subscriptionOldPeoplePricesOneRegionMSubscription = null;
        java.lang.String subscriptionOldPeoplePricesTwoRegionSubscription = null;
        java.lang.String subscriptionOldPeoplePricesThreeRegionSubscription = null;
        java.lang.String subscriptionOldPeoplePricesOneRegionQSubscription = null;
        java.lang.String subscriptionOldPeoplePricesTwoRegionQSubscription = null;
        java.lang.String subscriptionOldPeoplePricesThreeRegionQSubscription = null;

        // Either bit selects the same full read. With only one variable there is no finer split,
        // so a change rewrites all 55 views. For example, flags 0x2 give 0x2 & 0x3 = 2, which is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all five branches null. Every lookup below is then skipped
                // and all text views get null.
                if (subscription != null) {
                    // read subscription.pricePerType
                    subscriptionPricePerType = subscription.getPricePerType();
                    // read subscription.oldPeoplePrices
                    subscriptionOldPeoplePrices = subscription.getOldPeoplePrices();
                    // read subscription.yearlyPrices
                    subscriptionYearlyPrices = subscription.getYearlyPrices();
                    // read subscription.quarterly
                    subscriptionQuarterly = subscription.getQuarterly();
                    // read subscription.monthly
                    subscriptionMonthly = subscription.getMonthly();
                }

                // Each of the four groups here (revolutionMembers, public, studentsDisabled,
                // journalists) has the Journalists type, so they share the oneRegion to
                // fourRegions getters read later.
                if (subscriptionPricePerType != null) {
                    // read subscription.pricePerType.revolutionMembers
                    subscriptionPricePerTypeRevolutionMembers = subscriptionPricePerType.getRevolutionMembers();
                    // read subscription.pricePerType.public
                    subscriptionPricePerTypePublic = subscriptionPricePerType.getPublic();
                    // read subscription.pricePerType.studentsDisabled
                    subscriptionPricePerTypeStudentsDisabled = subscriptionPricePerType.getStudentsDisabled();
                    // read subscription.pricePerType.journalists
                    subscriptionPricePerTypeJournalists = subscriptionPricePerType.getJournalists();
                }
                // oldPeoplePrices holds its nine strings directly, with no further nested object,
                // so this block already yields the final text for views 47 to 55.
                if (subscriptionOldPeoplePrices != null) {
                    // read subscription.oldPeoplePrices.oneRegion
                    subscriptionOldPeoplePricesOneRegion = subscriptionOldPeoplePrices.getOneRegion();
                    // read subscription.oldPeoplePrices.twoRegions
                    subscriptionOldPeoplePricesTwoRegions = subscriptionOldPeoplePrices.getTwoRegions();
                    // read subscription.oldPeoplePrices.oneRegionMSubscription
                    subscriptionOldPeoplePricesOneRegionMSubscription = subscriptionOldPeoplePrices.getOneRegionMSubscription();
                    // read subscription.oldPeoplePrices.threeRegions
                    subscriptionOldPeoplePricesThreeRegions = subscriptionOldPeoplePrices.getThreeRegions();
                    // read subscription.oldPeoplePrices.threeRegionQSubscription
                    subscriptionOldPeoplePricesThreeRegionQSubscription = subscriptionOldPeoplePrices.getThreeRegionQSubscription();
                    // read subscription.oldPeoplePrices.oneRegionQSubscription
                    subscriptionOldPeoplePricesOneRegionQSubscription = subscriptionOldPeoplePrices.getOneRegionQSubscription();
                    // read subscription.oldPeoplePrices.twoRegionSubscription
                    subscriptionOldPeoplePricesTwoRegionSubscription = subscriptionOldPeoplePrices.getTwoRegionSubscription();
                    // read subscription.oldPeoplePrices.twoRegionQSubscription
                    subscriptionOldPeoplePricesTwoRegionQSubscription = subscriptionOldPeoplePrices.getTwoRegionQSubscription();
                    // read subscription.oldPeoplePrices.threeRegionSubscription
                    subscriptionOldPeoplePricesThreeRegionSubscription = subscriptionOldPeoplePrices.getThreeRegionSubscription();
                }
                // The two- and three-line entries have the FiveRegions type, so they expose the
                // same price, tripPrice and discountPercentage getters as the region entries.
                if (subscriptionYearlyPrices != null) {
                    // read subscription.yearlyPrices.twoLines
                    subscriptionYearlyTwoLines = subscriptionYearlyPrices.getTwoLines();
                    // read subscription.yearlyPrices.threeLines
                    subscriptionYearlyThreeLines = subscriptionYearlyPrices.getThreeLines();
                }
                // Only one, two, three and five regions are read for quarterly, matching the
                // twelve quarterly views 13 to 24; there is no four-region entry here.
                if (subscriptionQuarterly != null) {
                    // read subscription.quarterly.oneRegion
                    subscriptionQuarterlyOneRegion = subscriptionQuarterly.getOneRegion();
                    // read subscription.quarterly.twoRegions
                    subscriptionQuarterlyTwoRegions = subscriptionQuarterly.getTwoRegions();
                    // read subscription.quarterly.threeRegions
                    subscriptionQuarterlyThreeRegions = subscriptionQuarterly.getThreeRegions();
                    // read subscription.quarterly.fiveRegions
                    subscriptionQuarterlyFiveRegions = subscriptionQuarterly.getFiveRegions();
                }
                // The getters are called in a different order than the views use, which is
                // harmless because each result goes into its own named local.
                if (subscriptionMonthly != null) {
                    // read subscription.monthly.threeRegions
                    subscriptionMonthlyThreeRegions = subscriptionMonthly.getThreeRegions();
                    // read subscription.monthly.oneRegion
                    subscriptionMonthlyOneRegion = subscriptionMonthly.getOneRegion();
                    // read subscription.monthly.fiveRegions
                    subscriptionMonthlyFiveRegions = subscriptionMonthly.getFiveRegions();
                    // read subscription.monthly.twoRegions
                    subscriptionMonthlyTwoRegions = subscriptionMonthly.getTwoRegions();
                }
                // A null revolutionMembers group blanks only views 33 to 36; the other groups are
                // unaffected.
                if (subscriptionPricePerTypeRevolutionMembers != null) {
                    // read subscription.pricePerType.revolutionMembers.twoRegions
                    subscriptionPricePerTypeRevolutionMembersTwoRegions = subscriptionPricePerTypeRevolutionMembers.getTwoRegions();
                    // read subscription.pricePerType.revolutionMembers.fourRegions
                    subscriptionPricePerTypeRevolutionMembersFourRegions = subscriptionPricePerTypeRevolutionMembers.getFourRegions();
                    // read subscription.pricePerType.revolutionMembers.threeRegions
                    subscriptionPricePerTypeRevolutionMembersThreeRegions = subscriptionPricePerTypeRevolutionMembers.getThreeRegions();
                    // read subscription.pricePerType.revolutionMembers.oneRegion
                    subscriptionPricePerTypeRevolutionMembersOneRegion = subscriptionPricePerTypeRevolutionMembers.getOneRegion();
                }
                // Supplies the four public values shown in views 25 to 28.
                if (subscriptionPricePerTypePublic != null) {
                    // read subscription.pricePerType.public.twoRegions
                    subscriptionPricePerTypePublicTwoRegions = subscriptionPricePerTypePublic.getTwoRegions();
                    // read subscription.pricePerType.public.fourRegions
                    subscriptionPricePerTypePublicFourRegions = subscriptionPricePerTypePublic.getFourRegions();
                    // read subscription.pricePerType.public.oneRegion
                    subscriptionPricePerTypePublicOneRegion = subscriptionPricePerTypePublic.getOneRegion();
                    // read subscription.pricePerType.public.threeRegions
                    subscriptionPricePerTypePublicThreeRegions = subscriptionPricePerTypePublic.getThreeRegions();
                }
                // Supplies the four studentsDisabled values shown in views 29 to 32.
                if (subscriptionPricePerTypeStudentsDisabled != null) {
                    // read subscription.pricePerType.studentsDisabled.twoRegions
                    subscriptionPricePerTypeStudentsDisabledTwoRegions = subscriptionPricePerTypeStudentsDisabled.getTwoRegions();
                    // read subscription.pricePerType.studentsDisabled.threeRegions
                    subscriptionPricePerTypeStudentsDisabledThreeRegions = subscriptionPricePerTypeStudentsDisabled.getThreeRegions();
                    // read subscription.pricePerType.studentsDisabled.fourRegions
                    subscriptionPricePerTypeStudentsDisabledFourRegions = subscriptionPricePerTypeStudentsDisabled.getFourRegions();
                    // read subscription.pricePerType.studentsDisabled.oneRegion
                    subscriptionPricePerTypeStudentsDisabledOneRegion = subscriptionPricePerTypeStudentsDisabled.getOneRegion();
                }
                // Supplies the four journalists values shown in views 37 to 40.
                if (subscriptionPricePerTypeJournalists != null) {
                    // read subscription.pricePerType.journalists.oneRegion
                    subscriptionPricePerTypeJournalistsOneRegion = subscriptionPricePerTypeJournalists.getOneRegion();
                    // read subscription.pricePerType.journalists.fourRegions
                    subscriptionPricePerTypeJournalistsFourRegions = subscriptionPricePerTypeJournalists.getFourRegions();
                    // read subscription.pricePerType.journalists.twoRegions
                    subscriptionPricePerTypeJournalistsTwoRegions = subscriptionPricePerTypeJournalists.getTwoRegions();
                    // read subscription.pricePerType.journalists.threeRegions
                    subscriptionPricePerTypeJournalistsThreeRegions = subscriptionPricePerTypeJournalists.getThreeRegions();
                }
                // Supplies views 41 to 43. If twoLines is missing, all three strings stay null.
                if (subscriptionYearlyTwoLines != null) {
                    // read subscription.yearlyPrices.twoLines.tripPrice
                    subscriptionYearlyTwoLinesTripPrice = subscriptionYearlyTwoLines.getTripPrice();
                    // read subscription.yearlyPrices.twoLines.discountPercentage
                    subscriptionYearlyTwoLinesDiscountPercentage = subscriptionYearlyTwoLines.getDiscountPercentage();
                    // read subscription.yearlyPrices.twoLines.price
                    subscriptionYearlyTwoLinesPrice = subscriptionYearlyTwoLines.getPrice();
                }
                // Supplies views 44 to 46 in the same price, trip-price and discount order.
                if (subscriptionYearlyThreeLines != null) {
                    // read subscription.yearlyPrices.threeLines.price
                    subscriptionYearlyThreeLinesPrice = subscriptionYearlyThreeLines.getPrice();
                    // read subscription.yearlyPrices.threeLines.discountPercentage
                    subscriptionYearlyThreeLinesDiscountPercentage = subscriptionYearlyThreeLines.getDiscountPercentage();
                    // read subscription.yearlyPrices.threeLines.tripPrice
                    subscriptionYearlyThreeLinesTripPrice = subscriptionYearlyThreeLines.getTripPrice();
                }
                // For example, a quarterly object with oneRegion null but twoRegions present
                // blanks views 13 to 15 and still fills 16 to 18.
                if (subscriptionQuarterlyOneRegion != null) {
                    // read subscription.quarterly.oneRegion.tripPrice
                    subscriptionQuarterlyOneRegionTripPrice = subscriptionQuarterlyOneRegion.getTripPrice();
                    // read subscription.quarterly.oneRegion.discountPercentage
                    subscriptionQuarterlyOneRegionDiscountPercentage = subscriptionQuarterlyOneRegion.getDiscountPercentage();
                    // read subscription.quarterly.oneRegion.price
                    subscriptionQuarterlyOneRegionPrice = subscriptionQuarterlyOneRegion.getPrice();
                }
                // Supplies views 16 to 18 for the quarterly two-region entry.
                if (subscriptionQuarterlyTwoRegions != null) {
                    // read subscription.quarterly.twoRegions.price
                    subscriptionQuarterlyTwoRegionsPrice = subscriptionQuarterlyTwoRegions.getPrice();
                    // read subscription.quarterly.twoRegions.tripPrice
                    subscriptionQuarterlyTwoRegionsTripPrice = subscriptionQuarterlyTwoRegions.getTripPrice();
                    // read subscription.quarterly.twoRegions.discountPercentage
                    subscriptionQuarterlyTwoRegionsDiscountPercentage = subscriptionQuarterlyTwoRegions.getDiscountPercentage();
                }
                // Supplies views 19 to 21 for the quarterly three-region entry.
                if (subscriptionQuarterlyThreeRegions != null) {
                    // read subscription.quarterly.threeRegions.tripPrice
                    subscriptionQuarterlyThreeRegionsTripPrice = subscriptionQuarterlyThreeRegions.getTripPrice();
                    // read subscription.quarterly.threeRegions.discountPercentage
                    subscriptionQuarterlyThreeRegionsDiscountPercentage = subscriptionQuarterlyThreeRegions.getDiscountPercentage();
                    // read subscription.quarterly.threeRegions.price
                    subscriptionQuarterlyThreeRegionsPrice = subscriptionQuarterlyThreeRegions.getPrice();
                }
                // Supplies views 22 to 24, the last of the quarterly block.
                if (subscriptionQuarterlyFiveRegions != null) {
                    // read subscription.quarterly.fiveRegions.discountPercentage
                    subscriptionQuarterlyFiveRegionsDiscountPercentage = subscriptionQuarterlyFiveRegions.getDiscountPercentage();
                    // read subscription.quarterly.fiveRegions.price
                    subscriptionQuarterlyFiveRegionsPrice = subscriptionQuarterlyFiveRegions.getPrice();
                    // read subscription.quarterly.fiveRegions.tripPrice
                    subscriptionQuarterlyFiveRegionsTripPrice = subscriptionQuarterlyFiveRegions.getTripPrice();
                }
                // Supplies views 7 to 9 for the monthly three-region entry.
                if (subscriptionMonthlyThreeRegions != null) {
                    // read subscription.monthly.threeRegions.discountPercentage
                    subscriptionMonthlyThreeRegionsDiscountPercentage = subscriptionMonthlyThreeRegions.getDiscountPercentage();
                    // read subscription.monthly.threeRegions.tripPrice
                    subscriptionMonthlyThreeRegionsTripPrice = subscriptionMonthlyThreeRegions.getTripPrice();
                    // read subscription.monthly.threeRegions.price
                    subscriptionMonthlyThreeRegionsPrice = subscriptionMonthlyThreeRegions.getPrice();
                }
                // Supplies views 1 to 3, the first triple on the screen.
                if (subscriptionMonthlyOneRegion != null) {
                    // read subscription.monthly.oneRegion.discountPercentage
                    subscriptionMonthlyOneRegionDiscountPercentage = subscriptionMonthlyOneRegion.getDiscountPercentage();
                    // read subscription.monthly.oneRegion.price
                    subscriptionMonthlyOneRegionPrice = subscriptionMonthlyOneRegion.getPrice();
                    // read subscription.monthly.oneRegion.tripPrice
                    subscriptionMonthlyOneRegionTripPrice = subscriptionMonthlyOneRegion.getTripPrice();
                }
                // Supplies views 10 to 12 for the monthly five-region entry.
                if (subscriptionMonthlyFiveRegions != null) {
                    // read subscription.monthly.fiveRegions.price
                    subscriptionMonthlyFiveRegionsPrice = subscriptionMonthlyFiveRegions.getPrice();
                    // read subscription.monthly.fiveRegions.tripPrice
                    subscriptionMonthlyFiveRegionsTripPrice = subscriptionMonthlyFiveRegions.getTripPrice();
                    // read subscription.monthly.fiveRegions.discountPercentage
                    subscriptionMonthlyFiveRegionsDiscountPercentage = subscriptionMonthlyFiveRegions.getDiscountPercentage();
                }
                // Supplies views 4 to 6. This is the last read before all values are applied to
                // the views.
                if (subscriptionMonthlyTwoRegions != null) {
                    // read subscription.monthly.twoRegions.tripPrice
                    subscriptionMonthlyTwoRegionsTripPrice = subscriptionMonthlyTwoRegions.getTripPrice();
                    // read subscription.monthly.twoRegions.discountPercentage
                    subscriptionMonthlyTwoRegionsDiscountPercentage = subscriptionMonthlyTwoRegions.getDiscountPercentage();
                    // read subscription.monthly.twoRegions.price
                    subscriptionMonthlyTwoRegionsPrice = subscriptionMonthlyTwoRegions.getPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // All writes come after all reads, so no view changes while the model is still
                // being walked. TextViewBindingAdapter.setText skips a view whose content is
                // unchanged and shows null as empty text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subscriptionMonthlyOneRegionPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, subscriptionMonthlyFiveRegionsPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, subscriptionMonthlyFiveRegionsTripPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, subscriptionMonthlyFiveRegionsDiscountPercentage);
                // From here the quarterly triples fill views 13 to 24 in the same price,
                // trip-price and discount order as the monthly ones.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, subscriptionQuarterlyOneRegionPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, subscriptionQuarterlyOneRegionTripPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, subscriptionQuarterlyOneRegionDiscountPercentage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, subscriptionQuarterlyTwoRegionsPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, subscriptionQuarterlyTwoRegionsTripPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, subscriptionQuarterlyTwoRegionsDiscountPercentage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, subscriptionQuarterlyThreeRegionsPrice);
                // The order follows the field names, not the screen; this line still fills view 2
                // with the monthly one-region trip price.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subscriptionMonthlyOneRegionTripPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, subscriptionQuarterlyThreeRegionsTripPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, subscriptionQuarterlyThreeRegionsDiscountPercentage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, subscriptionQuarterlyFiveRegionsPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, subscriptionQuarterlyFiveRegionsTripPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, subscriptionQuarterlyFiveRegionsDiscountPercentage);
                // Views 25 to 40 receive one string per region count, four per group in the order
                // public, studentsDisabled, revolutionMembers, journalists.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, subscriptionPricePerTypePublicOneRegion);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, subscriptionPricePerTypePublicTwoRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, subscriptionPricePerTypePublicThreeRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, subscriptionPricePerTypePublicFourRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, subscriptionPricePerTypeStudentsDisabledOneRegion);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subscriptionMonthlyOneRegionDiscountPercentage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, subscriptionPricePerTypeStudentsDisabledTwoRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, subscriptionPricePerTypeStudentsDisabledThreeRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, subscriptionPricePerTypeStudentsDisabledFourRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, subscriptionPricePerTypeRevolutionMembersOneRegion);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, subscriptionPricePerTypeRevolutionMembersTwoRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, subscriptionPricePerTypeRevolutionMembersThreeRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, subscriptionPricePerTypeRevolutionMembersFourRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, subscriptionPricePerTypeJournalistsOneRegion);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, subscriptionPricePerTypeJournalistsTwoRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, subscriptionPricePerTypeJournalistsThreeRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, subscriptionMonthlyTwoRegionsPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, subscriptionPricePerTypeJournalistsFourRegions);
                // Views 41 to 46 receive the yearly two-lines and then three-lines triples.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, subscriptionYearlyTwoLinesPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, subscriptionYearlyTwoLinesTripPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, subscriptionYearlyTwoLinesDiscountPercentage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, subscriptionYearlyThreeLinesPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView45, subscriptionYearlyThreeLinesTripPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, subscriptionYearlyThreeLinesDiscountPercentage);
                // Views 47 to 49 show the three plain oldPeoplePrices region values.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, subscriptionOldPeoplePricesOneRegion);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, subscriptionOldPeoplePricesTwoRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView49, subscriptionOldPeoplePricesThreeRegions);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, subscriptionMonthlyTwoRegionsTripPrice);
                // Views 50 to 52 take the one-, two- and three-region values whose getters end in
                // MSubscription or Subscription.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView50, subscriptionOldPeoplePricesOneRegionMSubscription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView51, subscriptionOldPeoplePricesTwoRegionSubscription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView52, subscriptionOldPeoplePricesThreeRegionSubscription);
                // Views 53 to 55 take the one-, two- and three-region values whose getters end in
                // QSubscription.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView53, subscriptionOldPeoplePricesOneRegionQSubscription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView54, subscriptionOldPeoplePricesTwoRegionQSubscription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView55, subscriptionOldPeoplePricesThreeRegionQSubscription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, subscriptionMonthlyTwoRegionsDiscountPercentage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, subscriptionMonthlyThreeRegionsPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, subscriptionMonthlyThreeRegionsTripPrice);
                // This is the last of the 55 writes. After it every text view matches the model
                // copied at the start of this pass.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, subscriptionMonthlyThreeRegionsDiscountPercentage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): null
    flag mapping end*/
}
