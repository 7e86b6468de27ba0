/*
 * Asks for the address to email a receipt to, prefilled with the stored user's email. It sends
 * through the send button or the keyboard's send key. Intent extras say which receipt is meant: a
 * monthly receipts id, or else a coupon id and an order id.
 */
package br.com.dormerix.zonaazul.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import app.binding.SendMailBinding;
import app.cache.VehicleRepository;
import app.callbacks.TypedDelegate;
import app.callbacks2.ScreenCallbacks;
import app.listeners2.BaseActivity;
import app.listeners2.SendMailClickListener;
import app.touch.TouchDispatcher;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.model.User;
import br.com.jalravo.ftz.R;

import validation.InputValidator;

public class SendMailActivity extends BaseActivity
{

   public static final int
         NO_FLAGS = 0;

   /**
    * -1 when absent; any value above 0 means couponId and orderId are not read.
    */
   public long monthlyReceipts;

   /**
    * Stays 0 when monthlyReceipts is above 0, and is -1 when read but absent.
    */
   public long couponId;

   public String receiptType;

   public long orderId;

   public SendMailBinding binding;

   /**
    * Created with the field, so it exists before onCreate hands it to the email input.
    */
   public final TypedDelegate emailReceiver = new TypedDelegate( this , 23 );


   @Override
   public final void onBackPressed()
   {
      super.onBackPressed();
      animateFadeIn();
   }


   @Override
   public final void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );

      binding = DataBindingUtil.setContentView( this , R.layout.activity_send_email );

      // Top padding by the status bar height and a footer margin by the navigation bar height keep
      // the content clear of the system bars.
      binding.container.setPadding( 0 , AppUtils.getStatusBarHeight() , 0 , 0 );
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.footer.getLayoutParams();
      layoutParams.bottomMargin = AppUtils.getNavigationBarHeight( this );
      binding.footer.setLayoutParams( layoutParams );

      binding.container.setOnTouchListener( new TouchDispatcher( this , 6 ) );

      monthlyReceipts = getIntent().getLongExtra( "monthly_receipts" , -1 );
      receiptType = getIntent().getStringExtra( "receiptType" );
      // Example: monthly_receipts 42 skips both reads and leaves couponId and orderId at 0; a
      // missing extra gives -1, so both are read.
      if ( monthlyReceipts <= 0 )
      {
         couponId = getIntent().getLongExtra( "couponId" , -1 );
         orderId = getIntent().getLongExtra( "orderId" , -1 );
      }

      String description = getIntent().getStringExtra( "DESCRIPTION" );
      binding.setDescription( description );

      binding.backButton.setOnClickListener( new SendMailClickListener( this , 0 ) );
      binding.sendButton.setOnClickListener( new SendMailClickListener( this , 1 ) );

      User user = VehicleRepository.getUser();
      // With no stored user, null is passed as the input's text.
      String email = user != null ? user.getEmail() : null;

      binding.emailInput.setText( email );
      binding.emailInput.setDigits(
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~." );
      binding.emailInput.setValidator( new InputValidator( 29 ) );
      binding.emailInput.setReceiver( emailReceiver );
      // The keyboard's action key becomes send; the submit listener set below handles it.
      binding.emailInput.getEditText().setImeOptions( EditorInfo.IME_ACTION_SEND );
      binding.emailInput.getEditText().setTypeface( null , Typeface.BOLD );
      binding.emailInput.setKeyboardSubmitListener( new ScreenCallbacks( this , 24 ) );
   }

}
