/*
 * Lists three History types (PUBLIC_PARKING_ACTIVATION, CAD_BUY and FUEL) for the user to pick
 * from, and offers an email button for the monthly payment id taken from the intent. Results from
 * screens it opens are passed back to its caller.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SelectTypeReceiptBinding;
import app.callbacks2.ScreenCallbacks;
import app.listeners2.ActionClickListener2;
import app.listeners2.BaseActivity;
import app.listeners2.HistoryFilterAdapter;
import app.listeners2.ReceiptEmailClickListener;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.model.History;
import br.com.jalravo.ftz.R;

import java.util.ArrayList;

public class SelectTypeReceiptActivity extends BaseActivity
{

   public static final int NO_FLAGS = 0;


   /**
    * Starts as PUBLIC_PARKING_ACTIVATION, the first entry in the list.
    */
   public History.Type selectedType;

   public HistoryFilterAdapter receiptAdapter;


   @Override
   public final void onActivityResult( int requestCode , int resultCode , Intent data )
   {
      // Result 5 from any child is passed up whatever the request code; a success is passed up
      // only for request code 405.
      if ( resultCode == 5 )
      {
         setResult( 5 , data );
         finish();
         animateFadeIn();
      }

      else if ( requestCode == 405 && resultCode == RESULT_OK )
      {
         setResult( RESULT_OK , data );
         finish();
         animateFadeIn();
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
      animateFadeIn();
   }


   @Override
   public final void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );

      SelectTypeReceiptBinding binding = DataBindingUtil
            .setContentView( this , R.layout.activity_select_type_receipt );

      // The header is padded by the status bar height and the footer lifted by the navigation bar
      // height. The list gets the same bottom padding so its last row clears the bar.
      binding.header.setPadding( 0 , AppUtils.getStatusBarHeight() , 0 , 0 );

      ViewGroup.MarginLayoutParams footerLayoutParams = (ViewGroup.MarginLayoutParams) binding.footer.getLayoutParams();
      int bottomMargin = AppUtils.getNavigationBarHeight( this );
      footerLayoutParams.bottomMargin = bottomMargin;
      binding.footer.setLayoutParams( footerLayoutParams );
      binding.recyclerView.setPadding( 0 , 0 , 0 , bottomMargin );

      // -1 when the extra is absent; handed as is to the email button's listener.
      final long idMonthlyPayment = getIntent().getLongExtra( "monthly_receipts" , -1 );

      binding.helpButton.setOnClickListener( new ActionClickListener2( this , 9 ) );

      binding.emailButton.setOnClickListener( new ReceiptEmailClickListener( this , idMonthlyPayment ) );

      receiptAdapter = new HistoryFilterAdapter( this , this , 0 );
      receiptAdapter.contentClickListener = new ScreenCallbacks( this , 23 );

      binding.recyclerView.setAdapter( receiptAdapter );
      binding.recyclerView.setLayoutManager( new LinearLayoutManager( this ) );

      // A fixed list, shown in this order.
      ArrayList<History.Type> receiptTypes = new ArrayList<>();
      receiptTypes.add( History.Type.PUBLIC_PARKING_ACTIVATION );
      receiptTypes.add( History.Type.CAD_BUY );
      receiptTypes.add( History.Type.FUEL );

      selectedType = History.Type.PUBLIC_PARKING_ACTIVATION;

      receiptAdapter.setItems( receiptTypes );
   }

}
