/*
 * Lets the user choose how to pay for an order and hands the choice back to the screen that
 * started it. onStart posts a payment-types request on the EventBus. The PaymentTypesLoaded
 * handler turns the returned items into list rows, or at once selects a paymentTypeItem the caller
 * passed. Picking a row either opens a card, bank slip or Pix screen under request code 321, or
 * posts a balance or wallet request whose success handler finishes with the order data. Every
 * response handler acts only on events whose request is the very object kept in the matching
 * field.
 */
package br.com.dormerix.zonaazul.activity;

import comparators.PaymentTypeComparator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsTracker;
import app.binding.SelectPaymentMethodBinding;
import app.events.ApiLookupEvent;
import app.events.Draft;
import app.events.BalancePaymentMethodFailure;
import app.events.OrderFilter;
import app.events.PaymentMethodSaved;
import app.events.BalancePaymentMethodEvent;
import app.events.PaymentOrderEvent;
import app.events.PaymentTypesLoaded;
import app.events.ServerFailureEvent;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.listeners.HeaderItem;
import app.listeners2.ActionClickListener2;
import app.listeners2.BaseActivity;
import app.listeners2.DismissListener;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.googlepay.GooglePayService;
import br.com.dormerix.zonaazul.model.MonthlyPayment;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentType;
import br.com.dormerix.zonaazul.model.PaymentTypeItem;
import br.com.dormerix.zonaazul.model.PaymentTypesResult;
import br.com.dormerix.zonaazul.model.Product;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;
import br.com.jalravo.ftz.R;

import app.decoration.SpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectPaymentMethodActivity extends BaseActivity
{

   // Request sent by onLocationRefreshed: "TYPES", "BALANCE" or "WALLET"
   public String requestMode = "TYPES";

   public static final int
         NO_FLAGS = 0;

   /**
    * -1 when the intent lacks it; only forwarded to the next screen.
    */
   public long methodId;

   public Bundle marketPlaceItemBundle;

   /**
    * Boxed, but never null after onCreate: getFloatExtra returns 0f when the extra is absent, so
    * the == 0f test there unboxes without failing.
    */
   public Float marketPlaceItemValue;

   /**
    * Set by onPaymentTypeSelected from productOrder.type and sent as the description or name of
    * the balance and wallet requests, so it must be set before those are posted.
    */
   public String orderTypeTag;

   /**
    * Current payment-types request. PaymentTypesLoaded and ApiLookupEvent are matched against it
    * by reference, so once this is replaced a reply to an older request is ignored.
    */
   public PaymentOrderEvent pendingOrderEvent;

   /**
    * Current wallet request, matched by reference in the PaymentMethodSaved and ServerFailureEvent
    * handlers.
    */
   public OrderFilter walletOrderEvent;

   /**
    * Current balance request, matched by reference in the BalancePaymentMethodEvent and
    * BalancePaymentMethodFailure handlers.
    */
   public Draft balanceOrderEvent;

   public Product product;

   public ProductOrder productOrder;

   /**
    * Redeem of the last selected row, forwarded with every outgoing intent and result.
    */
   public Redeem redeem;

   public SelectPaymentMethodBinding binding;

   /**
    * The caller's payment type string, not a PaymentType row. When changePaymentForm is set,
    * "MONTHLY_PARKING" and "MONTHLY_PARKING_MIGRATION" make a bank slip or Pix choice return to
    * the caller instead of opening a new screen.
    */
   public String paymentType;

   public boolean changePaymentForm;

   public ProductBuyRequest productBuyRequest;

   public boolean singleShot;

   public ArrayList paymentProfiles;

   public MonthlyPayment selectedMonthlyPayment;

   public MultiTypeRecyclerAdapter adapter;

   /**
    * Rows built from the last handled PaymentTypesLoaded, in sorted order.
    */
   public ArrayList paymentTypes;

   /**
    * Null until the first matching PaymentTypesLoaded is listed; onStart treats null as "types not
    * loaded yet".
    */
   public PaymentTypesResult paymentTypesResult;


   @Override
   public final void onActivityResult( int requestCode , int resultCode , Intent data )
   {
      Order pendingOrder = data != null ? data.getParcelableExtra( "pendingOrder" ) : null;
      String category = data != null ? data.getStringExtra( "category" ) : null;
      // Result 5 from the child, or a cancel that still carries a pending order, is passed
      // straight up: parking orders become RESULT_CANCELED and anything else stays 5. A plain
      // cancel with no order falls through to the last branch.
      if ( resultCode == 5 || ( resultCode == RESULT_CANCELED && pendingOrder != null ) )
      {
         if ( ( pendingOrder != null && pendingOrder.getCategory() != null
               && pendingOrder.getCategory().equals( "PARKING" ) )
               ||
               ( category != null && category.equals( "PARKING" ) ) )
         {
            setResult( RESULT_CANCELED , data );
         }
         else
         {
            setResult( 5 , data );
         }
         finish();
      }
      else if ( requestCode == 321 && resultCode == RESULT_OK )
      {
         // Success from a screen opened by onPaymentTypeSelected. The request code is copied into
         // the data so it matches the REQUEST_CODE that the balance and wallet handlers put in
         // their results. With null data the result goes back without extras.
         if ( data != null )
         {
            data.putExtra( "REQUEST_CODE" , requestCode );
         }
         setResult( RESULT_OK , data );
         finish();
      }
      else
      {
         super.onActivityResult( requestCode , resultCode , data );
      }
   }


   @Override
   public final void onBackPressed()
   {
      super.onBackPressed();
      animateSlideFromLeft();
   }


   @Override
   public final void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      binding = DataBindingUtil.setContentView( this , R.layout.activity_select_payment_method );
      productOrder = getIntent().getParcelableExtra( "productOrder" );
      product = getIntent().getParcelableExtra( "product" );
      methodId = getIntent().getLongExtra( "methodId" , -1 );
      paymentType = getIntent().getStringExtra( "paymentType" );
      changePaymentForm = getIntent().getBooleanExtra( "changePaymentForm" , false );
      productBuyRequest = getIntent().getParcelableExtra( "productBuyRequest" );
      marketPlaceItemBundle = getIntent().getBundleExtra( "MARKET_PLACE_ITEM_BUNDLE" );
      marketPlaceItemValue = getIntent()
            .getFloatExtra( "MARKET_PLACE_ITEM_VALUE" , 0f );
      // -1 when absent; only passed on to createProductOrder.
      Integer marketPlaceQuantity = getIntent()
            .getIntExtra( "MARKET_PLACE_QUANTITY" , -1 );
      singleShot = getIntent().getBooleanExtra( "singleShot" , false );
      paymentProfiles = getIntent()
            .getParcelableArrayListExtra( "paymentProfiles" );
      selectedMonthlyPayment = getIntent()
            .getParcelableExtra( "selectedMonthlyPayment" );
      // Parking purchases are logged under their own screen name; onStart tracks whichever logTag
      // is chosen here.
      if ( productBuyRequest != null && productBuyRequest.getPaymentType() != null
            && productBuyRequest.getPaymentType().equals( "PARKING" ) )
      {
         logTag = AnalyticsTracker.getScreenName( null,
               R.string.screen_estapar_pay_payment_chooser , this );
      }
      else
      {
         logTag = AnalyticsTracker.getScreenName( null ,
               R.string.screen_payment_method , this );
      }

      // Nothing to pay for: no order, no product, a zero amount and no payment type. finish() plus
      // return skips all view setup, so registered stays unset.
      if ( productOrder == null && product == null && marketPlaceItemValue == 0f
            && paymentType == null )
      {
         finish();
         return;
      }

      // Without a ready order, one is built from the loose extras, because onPaymentTypeSelected
      // and the balance and wallet requests read productOrder.
      if ( productOrder == null )
      {
         productOrder = createProductOrder( product , marketPlaceQuantity ,
               marketPlaceItemValue , null , paymentType );
      }
      registered = true;

      setSupportActionBar( binding.navigationBar.getToolbar() );
      if ( getSupportActionBar() != null )
      {
         getSupportActionBar().setDisplayHomeAsUpEnabled( true );
      }

      binding.navigationBar.setTitle( R.string.payment_method_chooser_navigation_title );

      adapter = new MultiTypeRecyclerAdapter( this , this );
      adapter.contentClickListener = new DismissListener( this , 0 );

      binding.recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
      binding.recyclerView.addItemDecoration( new SpacingItemDecoration( 0 , 0 , 0 , (int) AppUtils.dpToPx( 3.0F ) , true ) );
      binding.recyclerView.setAdapter( adapter );

      binding.navigationBar.getHelpButton()
            .setOnClickListener( new ActionClickListener2( this , 8 ) );

   }


   @Subscribe
   public void onEvent( PaymentTypesLoaded event )
   {
      PaymentOrderEvent pendingOrder = pendingOrderEvent;
      Object request = event.request;
      PaymentTypesResult paymentTypes = event.paymentTypes;

      // Compared by identity, not equals, so only the reply to the request last posted in TYPES
      // mode is handled.
      if ( pendingOrder != request )
      {
         return;
      }

      PaymentTypeItem paymentTypeItem = getIntent()
            .getParcelableExtra( "paymentTypeItem" );

      // A payment type handed over by the caller is selected directly, only once
      if ( paymentTypeItem != null && !routeForwarded )
      {
         redeem = paymentTypeItem.getRedeem();
         // A wallet name takes precedence over the type, so a CREDIT item with a GOOGLEPAY wallet
         // maps to the Google Pay id.
         String paymentMethod = paymentTypeItem.getWallet() != null
               ? paymentTypeItem.getWallet() : paymentTypeItem.getType();

         // The item's boxed flags default to false when null, which avoids an unboxing failure.
         boolean isConnected = false;
         if ( paymentTypeItem.getConnected() != null )
         {
            isConnected = paymentTypeItem.getConnected();
         }

         boolean isEnabled = false;
         if ( paymentTypeItem.getEnabled() != null )
         {
            isEnabled = paymentTypeItem.getEnabled();
         }

         // An unknown wallet or type leaves id 0, which matches no branch in
         // onPaymentTypeSelected, so nothing opens.
         int paymentId = 0;
         switch ( paymentMethod )
         {
            case "BANKSLIP":
               paymentId = R.id.payment_method_bank_slip;
               break;
            case "GOOGLEPAY":
               paymentId = R.id.payment_method_google_pay;
               break;
            case "PIX":
               paymentId = R.id.payment_method_pix;
               break;
            case "DEBIT":
               paymentId = R.id.payment_method_debit;
               break;
            case "BALANCE":
               paymentId = R.id.payment_method_balance;
               break;
            case "CREDIT":
               paymentId = R.id.payment_method_card;
               break;
            default:
               break;
         }

         // The built PaymentType carries only the id and the flags; onPaymentTypeSelected drops it
         // if isEnabled is false.
         onPaymentTypeSelected( new PaymentType( paymentId , null ,
               null , isEnabled , isConnected , null , null , null , null ) );

         // Keeps a later load from selecting the item again; that load builds the list in the
         // normal way.
         routeForwarded = true;

         // Returns before the content is shown and the loader hidden.
         return;
      }

      binding.content.setVisibility( View.VISIBLE );
      binding.loadingView.hide();

      // Storing the result stops onStart from requesting types again when the screen comes back.
      this.paymentTypesResult = paymentTypes;

      this.paymentTypes = new ArrayList<>();
      List paymentTypeItems = paymentTypes.getItems();
      App application = (App) getApplication();
      // Google Pay readiness is read once per load, so a wallet row appears only if Google Pay is
      // ready at this moment.
      GooglePayService.GooglePayIsReadyEvent googlePayIsReadyEvent = application.googlePayService
            .getGooglePayIsReadyEvent();
      for ( Object entry : paymentTypeItems )
      {
         PaymentTypeItem item = (PaymentTypeItem) entry;
         Redeem redeem = item.getRedeem();
         PaymentType type = null;
         // All checks ignore case. CREDIT without a wallet becomes the card row, and CREDIT with a
         // GOOGLEPAY wallet becomes the Google Pay row when ready. DEBIT, BANKSLIP, BALANCE and
         // PIX map one to one. Anything else, including CREDIT with another wallet, leaves type
         // null and is skipped.
         if ( "CREDIT".equalsIgnoreCase( item.getType() ) )
         {
            if ( item.getWallet() == null )
            {
               type = new PaymentType( R.id.payment_method_card ,
                     getDrawable( R.drawable.ic_payment_type_card ) , item.getName() ,
                     item.getEnabled() , false , redeem , true , null ,
                     item.getSectionIndex() );
            }
            else if ( "GOOGLEPAY".equalsIgnoreCase( item.getWallet() )
                  && googlePayIsReadyEvent.isReady )
            {
               // The Google Pay row has an empty label and takes its connected flag from the item;
               // every other row passes false.
               PaymentType googlePayType = new PaymentType(
                     R.id.payment_method_google_pay ,
                     getDrawable( R.drawable.ic_payment_type_google_pay ) ,
                     "" ,
                     item.getEnabled() , item.getConnected() ,
                     redeem , false , null , item.getSectionIndex() );
               type = googlePayType;
            }
         }
         else if ( "DEBIT".equalsIgnoreCase( item.getType() ) )
         {
            type = new PaymentType( R.id.payment_method_debit ,
                  getDrawable( R.drawable.ic_payment_type_card ) , item.getName() ,
                  item.getEnabled() , false , redeem , true , null ,
                  item.getSectionIndex() );
         }
         else if ( "BANKSLIP".equalsIgnoreCase( item.getType() ) )
         {
            type = new PaymentType( R.id.payment_method_bank_slip ,
                  getDrawable( R.drawable.ic_payment_type_bankslip ) , item.getName() ,
                  item.getEnabled() , false , redeem , true , null ,
                  item.getSectionIndex() );
         }
         else if ( "BALANCE".equalsIgnoreCase( item.getType() ) )
         {
            // Only the balance row carries the item's balance.
            type = new PaymentType( R.id.payment_method_balance ,
                  getDrawable( R.drawable.ic_payment_type_balance ) ,
                  item.getName() ,
                  item.getEnabled() , false , redeem , true , item.getBalance() ,
                  item.getSectionIndex() );
         }
         else if ( "PIX".equalsIgnoreCase( item.getType() ) )
         {
            PaymentType pixType = new PaymentType(
                  R.id.payment_method_pix ,
                  getDrawable( R.drawable.ic_payment_type_pix ) ,
                  item.getName() ,
                  item.getEnabled() , false , redeem , true , null ,
                  item.getSectionIndex() );
            type = pixType;
         }
         if ( type != null )
         {
            this.paymentTypes.add( type );
         }
      }

      // The header is added only while none exists, so reloads don't stack headers.
      if ( adapter.getHeaderCount() == 0 )
      {
         adapter.addHeader(
               new HeaderItem( productOrder , 0 , R.layout.header_product_price , 175 ) );
      }

      // Rows are sorted before they reach the adapter, so their order comes from the comparator
      // and not from the order of the server's items.
      Collections.sort( this.paymentTypes , new PaymentTypeComparator( 14 ) );
      adapter.setItems( this.paymentTypes );
      adapter.refresh();

      // A footer is added on every load that carries a message; refresh has dropped the earlier
      // one.
      if ( paymentTypes.getMessage() != null && !TextUtils.isEmpty( paymentTypes.getMessage() ) )
      {
         HeaderItem footer = new HeaderItem(
               paymentTypes.getMessage() , 0 , R.layout.footer_payment_type ,
               137
         );
         adapter.addFooter( footer );
      }

      // Only a non-empty warning is bound; a later load without a warning leaves the earlier one
      // in place.
      if ( paymentTypes.getWarningMessage() != null && !TextUtils
            .isEmpty( paymentTypes.getWarningMessage() ) )
      {
         binding.setWarningMessage( paymentTypes.getWarningMessage() );
      }

   }


   public final void onPaymentTypeSelected( PaymentType paymentType )
   {
      // A null or disabled row does nothing.
      if ( paymentType == null || !paymentType.getEnabled() )
      {
         return;
      }
      Intent intent = null;
      // Example: TAG_MANUAL gives TAG, MICRO_INSURANCE_ACTIVATION gives MICRO_INSURANCE, PARKING
      // stays PARKING, and a null type gives null.
      orderTypeTag = productOrder.type != null ? productOrder.type.equals( "TAG_MANUAL" )
            ? "TAG" :
            productOrder.type.equals( "MICRO_INSURANCE_ACTIVATION" ) ? "MICRO_INSURANCE" :
                  productOrder.type :
            null;

      // Taken from the chosen row and forwarded in the intent below or in the balance or wallet
      // result.
      this.redeem = paymentType.getRedeem();
      if ( paymentType.getId() == R.id.payment_method_card
            || paymentType.getId() == R.id.payment_method_debit )
      {
         intent = new Intent( this , SelectPaymentCardActivity.class );
         intent.putExtra( "TYPE_EXTRA" ,
               paymentType.getId() == R.id.payment_method_debit ?
                     "DEBIT" :
                     "CREDIT" );
         intent.putExtra( "paymentType" , this.paymentType );
      }
      else if ( paymentType.getId() == R.id.payment_method_bank_slip )
      {
         intent = new Intent( this , BankSlipActivity.class );
         intent.putExtra( "TYPE_EXTRA" , "BANKSLIP" );
      }
      else if ( paymentType.getId() == R.id.payment_method_balance )
      {
         // Balance and Google Pay open no screen. intent stays null and a request is posted
         // instead; the matching success handler then finishes this activity.
         requestMode = "BALANCE";
         onLocationRefreshed( true );
      }
      else if ( paymentType.getId() == R.id.payment_method_pix )
      {
         intent = new Intent( this , PixPaymentActivity.class );
         intent.putExtra( "TYPE_EXTRA" , "PIX" );
      }
      else if ( paymentType.getId() == R.id.payment_method_google_pay )
      {
         requestMode = "WALLET";
         onLocationRefreshed( true );
      }
      // A bank slip or Pix choice while changing the form of a monthly parking payment goes back
      // to the caller instead of opening. Example: changePaymentForm true, paymentType
      // MONTHLY_PARKING and Pix chosen finishes with RESULT_OK and the intent as data.
      boolean requestNewIntent = ( paymentType.getId() == R.id.payment_method_pix
            || paymentType.getId() == R.id.payment_method_bank_slip ) &&
            changePaymentForm
            &&
            ( this.paymentType.equals( "MONTHLY_PARKING" ) || this.paymentType
                  .equals( "MONTHLY_PARKING_MIGRATION" ) );

      if ( intent != null )
      {
         intent.putExtra( "methodId" , methodId );
         intent.putExtra( "product" , product );
         intent.putExtra( "productOrder" , productOrder );
         intent.putExtra( "MARKET_PLACE_ITEM_VALUE" , marketPlaceItemValue );
         intent.putExtra( "MARKET_PLACE_ITEM_BUNDLE" , marketPlaceItemBundle );
         intent.putExtra( "redeem" , redeem );
         intent.putExtra( "changePaymentForm" , changePaymentForm );
         intent.putExtra( "productBuyRequest" , productBuyRequest );
         intent.putExtra( "singleShot" , singleShot );
         intent.putExtra( "paymentProfiles" , paymentProfiles );
         intent.putExtra( "selectedMonthlyPayment" , selectedMonthlyPayment );
         intent.putExtra( "paymentType" , this.paymentType );
         // Marks a non-wallet choice; the PaymentMethodSaved handler sets it true instead.
         intent.putExtra( "GOOGLEPAY" , false );
         if ( requestNewIntent )
         {
            setResult( RESULT_OK , intent );
            finish();
            animateSlideFromLeft();
         }
         else
         {
            // onActivityResult treats request code 321 as a finished payment screen.
            startActivityForResult( intent , 321 );
            animateSlideFromRight();
         }
      }
   }


   @Override
   public final void onStart()
   {
      super.onStart();
      // Types are requested only until a load has been listed. requestMode is reset in case a
      // balance or wallet choice changed it.
      if ( paymentTypesResult == null )
      {
         requestMode = "TYPES";
         onLocationRefreshed( true );
      }
      AnalyticsTracker.getInstance( this )
            .trackScreen( this , logTag );
   }


   @Subscribe
   public void onEvent( ApiLookupEvent event )
   {
      // Only a failure of the current types request hides the loader and reaches
      // handleRequestError.
      if ( pendingOrderEvent == event.request )
      {
         binding.loadingView.hide();
         handleRequestError( event );
      }
   }


   @Subscribe
   public void onEvent( PaymentMethodSaved event )
   {
      // Only the reply to the current wallet request is handled.
      if ( event.request != walletOrderEvent )
      {
         return;
      }
      PaymentMethod paymentMethod = event.paymentMethod;
      // The activity's own launch intent is refilled with the current state plus the saved payment
      // method and returned as the result, so the caller gets the same extras a child screen would
      // supply.
      getIntent().putExtra( "product" , product );
      getIntent().putExtra( "productOrder" , productOrder );
      getIntent().putExtra( "MARKET_PLACE_ITEM_VALUE" , marketPlaceItemValue );
      getIntent().putExtra( "MARKET_PLACE_ITEM_BUNDLE" , marketPlaceItemBundle );
      getIntent().putExtra( "redeem" , redeem );
      getIntent().putExtra( "changePaymentForm" , changePaymentForm );
      getIntent().putExtra( "productBuyRequest" , productBuyRequest );
      getIntent().putExtra( "singleShot" , singleShot );
      getIntent().putExtra( "paymentProfiles" , paymentProfiles );
      getIntent().putExtra( "paymentMethod" , paymentMethod );
      getIntent().putExtra( "selectedMonthlyPayment" , selectedMonthlyPayment );
      // GOOGLEPAY true tells the caller this came from the wallet. REQUEST_CODE 321 matches what
      // onActivityResult adds for a finished child screen.
      getIntent().putExtra( "GOOGLEPAY" , true );
      getIntent().putExtra( "REQUEST_CODE" , 321 );
      setResult( RESULT_OK , getIntent() );
      finish();
      animateSlideFromLeft();
   }


   @Subscribe
   public void onEvent( ServerFailureEvent event )
   {
      // Only failures of the current wallet request are handled.
      if ( event.request == walletOrderEvent )
      {
         binding.loadingView.hide();
         handleRequestError( event );
      }
   }


   @Subscribe
   public void onEvent( BalancePaymentMethodEvent event )
   {
      if ( event.request != balanceOrderEvent )
      {
         return;
      }
      PaymentMethod paymentMethod = event.paymentMethod;
      // Same result as the wallet handler but without a GOOGLEPAY extra, so the intent keeps
      // whatever GOOGLEPAY value it already held, if any.
      getIntent().putExtra( "product" , product );
      getIntent().putExtra( "productOrder" , productOrder );
      getIntent().putExtra( "MARKET_PLACE_ITEM_VALUE" , marketPlaceItemValue );
      getIntent().putExtra( "MARKET_PLACE_ITEM_BUNDLE" , marketPlaceItemBundle );
      getIntent().putExtra( "redeem" , redeem );
      getIntent().putExtra( "changePaymentForm" , changePaymentForm );
      getIntent().putExtra( "productBuyRequest" , productBuyRequest );
      getIntent().putExtra( "singleShot" , singleShot );
      getIntent().putExtra( "paymentProfiles" , paymentProfiles );
      getIntent().putExtra( "paymentMethod" , paymentMethod );
      getIntent().putExtra( "selectedMonthlyPayment" , selectedMonthlyPayment );
      getIntent().putExtra( "REQUEST_CODE" , 321 );
      setResult( RESULT_OK , getIntent() );
      finish();
      animateSlideFromLeft();
   }


   @Subscribe
   public void onEvent( BalancePaymentMethodFailure event )
   {
      // Only failures of the current balance request are handled.
      if ( event.request == balanceOrderEvent )
      {
         binding.loadingView.hide();
         handleRequestError( event );
      }
   }


   @Override
   public final void onLocationRefreshed( boolean latitude )
   {
      // Shown for every mode; the response handlers hide it on failure and after a normal types
      // load.
      binding.loadingView.show();

      ProductBuyRequest productBuyRequest = this.productBuyRequest;

      String tag = productBuyRequest != null ? productBuyRequest.getExternalReference() : null;

      if ( requestMode.equals( "TYPES" ) )
      {
         // Each value here tolerates a null productOrder or productBuyRequest.
         Float serviceFee = productBuyRequest != null ?
               productBuyRequest.getServiceFee() : null;
         Long productOrderId = productOrder != null ? productOrder.getId() : null;

         Float productOrderValue = productOrder != null ? productOrder.total : null;
         // Quantity is fixed at 1 whenever the order has a total, and is null otherwise.
         Integer productOrderQuantity = productOrder != null && productOrder.total != null ?
               1 : null;
         BigDecimal productBuyRequestUnits = this.productBuyRequest != null ?
               this.productBuyRequest.getUnits() : null;
         // Stored before posting so the response handlers can match it by reference.
         pendingOrderEvent = new PaymentOrderEvent( productOrderId , paymentType ,
               productOrderValue , productOrderQuantity , productBuyRequestUnits , serviceFee );

         EventBus.getDefault().post( pendingOrderEvent );

      }
      else if ( requestMode.equals( "BALANCE" ) )
      {
         // productOrder is read without a null check. This mode is set only in
         // onPaymentTypeSelected, which has already read productOrder.type and set orderTypeTag.
         Long productOrderId = productOrder.getId();
         String description = orderTypeTag;
         Float productOrderValue = productOrder.total;

         // The balance request carries the order id, orderTypeTag as name and the total as rate.
         Draft paymentFilter = new Draft();
         paymentFilter.id = productOrderId;
         paymentFilter.name = description;
         paymentFilter.rate = productOrderValue;

         this.balanceOrderEvent = paymentFilter;

         EventBus.getDefault().post( this.balanceOrderEvent );

      }
      else if ( requestMode.equals( "WALLET" ) )
      {
         // One installment when the order has a total, e.g. a total of 12.5 gives 1; no total
         // gives null.
         Integer numberInstallments = ( productOrder.total == null ) ? null : 1;
         BigDecimal productBuyRequestUnits = this.productBuyRequest != null ?
               this.productBuyRequest.getUnits() : null;

         Long productOrderId = productOrder.getId();
         String description = orderTypeTag;
         Float productOrderValue = productOrder.total;

         OrderFilter paymentFilter = new OrderFilter();
         paymentFilter.id = productOrderId;
         paymentFilter.description = description;
         paymentFilter.rate = productOrderValue;
         paymentFilter.installments = numberInstallments;
         paymentFilter.amount = productBuyRequestUnits;

         // Stored before posting so PaymentMethodSaved and ServerFailureEvent can match it by
         // reference.
         this.walletOrderEvent = paymentFilter;

         EventBus.getDefault().post( this.walletOrderEvent );

      }
   }

}
