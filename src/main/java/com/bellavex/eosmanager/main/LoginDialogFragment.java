/*
 * Shows a login dialog with email and password fields, a register button and a forgot-password
 * link. Login first checks the email against Android's address pattern and the password's length.
 * It then shows a progress spinner and passes the credentials, along with device model, SDK level,
 * last known location and Bluetooth mode, to the syncClient of the LoginFragment found by its tag.
 * Register hands control to the listener and closes the dialog, while the forgot link opens a web
 * page, adding the typed email when there is one. The public progress and dismiss methods close
 * the spinner, the dialog, or both.
 */
package com.bellavex.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;

public class LoginDialogFragment extends DialogFragment {
  private String email, password;
  /**
   * Set in onCreateDialog, which showProgress and the click handlers depend on, so they work only
   * after the dialog has been created.
   */
  private BeverAppMainActivity activity;
  private ProgressDialog progressDialog;

  //interface
  private LoginDialogListener listener;

  /**
   * Empty or null input fails before the pattern is tried.
   */
  private boolean isValidEmail(CharSequence target){
    return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
  }

  /**
   * Lets the owner start registration when the user picks it instead of logging in.
   */
  public interface LoginDialogListener{
    void onRegister();
  }

  public void showProgress(){
    // Avoids stacking a second spinner while one is showing; a dismissed one is replaced by a new
    // one.
    if(progressDialog == null || !progressDialog.isShowing()){
      progressDialog = ProgressDialog.show(activity, "", "Checking credentials", true);
    }
  }

  public void setListener(LoginDialogListener listener){
    this.listener = listener;
  }

  /**
   * Closes the spinner first, then this dialog.
   */
  public void dismissWithProgress(){
    if(progressDialog != null){
      if(progressDialog.isShowing())
        progressDialog.dismiss();
    }

    this.dismiss();
  }

  /**
   * Closes only the spinner and leaves the dialog open, so the user can correct the input and try
   * again.
   */
  public void hideProgress(){
    if(progressDialog != null){
      if(progressDialog.isShowing())
        progressDialog.dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Use the Builder class for convenient dialog construction
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    // Cached for showProgress and the click handlers.
    activity = (BeverAppMainActivity)getActivity();

    // Get the layout inflater
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View dialogLayout = inflater.inflate(R.layout.login_dialog, null);

    // Inflate and set the layout for the dialog
    // Pass null as the parent view because its going in the dialog layout
    builder.setView(dialogLayout);
    builder.setCancelable(false);

    final EditText emailText = (EditText) dialogLayout.findViewById(R.id.logindialog_email_input);
    final EditText passwordText = (EditText) dialogLayout.findViewById(R.id.logindialog_password_input);

    final Button loginButton = (Button) dialogLayout.findViewById(R.id.logindialog_login_button);
    Button registerButton = (Button) dialogLayout.findViewById(R.id.logindialog_register_button);

    final TextView forgotButton = (TextView)dialogLayout.findViewById(R.id.logindialog_forgot);

    forgotButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String txtEmail = emailText.getText().toString();
        // An empty field opens the plain page; otherwise the email is URI-encoded into the query,
        // so characters such as "+" survive.
        if(txtEmail.equals("")) {
          Intent resetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/forgot_password"));
          activity.startActivity(resetIntent);
        }
        else{
          Intent resetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/forgot_password?email=" + Uri.encode(txtEmail)));
          activity.startActivity(resetIntent);
        }
      }
    });

    registerButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //registration
        if(listener != null)
          listener.onRegister();
        // Dismisses whether or not a listener is set.
        dismiss();
      }
    });

    loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //login
        email = emailText.getText().toString();
        password = passwordText.getText().toString();
        // A password needs at least two characters to pass the length check below.
        if(!isValidEmail(email))
          Toast.makeText(getActivity().getApplicationContext(),
            "Please enter a valid Email",Toast.LENGTH_SHORT).show();
        else if(password.length() > 1){
          showProgress();

          LoginFragment loginFragment = (LoginFragment)getActivity().getFragmentManager()
              .findFragmentByTag("Bever_App_Main_Fragment_Tag");

          if(loginFragment != null){

            // The request goes through the sync client held by the fragment found above.
            String loginDeviceId = ((BeverAppMainActivity)getActivity()).deviceId;
            //log device information
            String loginModel = Build.MODEL;
            String loginVersion = Integer.toString(Build.VERSION.SDK_INT);
            // This is the fixed constant for API level 24, not a value read from the device.
            String loginReleaseVersion = Integer.toString(Build.VERSION_CODES.N);
            String loginLongitude, loginLatitude;
            // Without a known location, both coordinates are sent as empty strings.
            if(activity.lastLocation != null) {
              loginLongitude = Double.toString(activity.lastLocation.getLongitude());
              loginLatitude = Double.toString(activity.lastLocation.getLatitude());
            }
            else{
              loginLongitude = "";
              loginLatitude = "";
            }
            String loginBluetoothVersion = Integer.toString(activity.bluetoothMode);

            loginFragment.syncClient.login(email, password, true, loginDeviceId, loginModel, loginVersion,
                loginReleaseVersion, loginLongitude, loginLatitude, loginBluetoothVersion);
          }
        }
        else
          Toast.makeText(getActivity().getApplicationContext(),
            "Please enter a valid Password",Toast.LENGTH_SHORT).show();
      }
    });

    Dialog loginDialog = builder.create();
    // Touches outside the dialog do not close it, so the user must use one of its buttons.
    loginDialog.setCanceledOnTouchOutside(false); //disable dismiss outside of dialog
    return loginDialog;
  }


}
