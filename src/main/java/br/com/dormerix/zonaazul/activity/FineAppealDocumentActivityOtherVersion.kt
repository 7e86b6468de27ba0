// Code of another version of FineAppealDocumentActivity, moved here unchanged (kept out of the build): the confirm
// sheet's dismiss listener. app.zalsalor.ActionSheetDialog takes a PaymentOptionsListener, no listener class has a
// kind 25 for this screen, and this version never shows the confirm sheet (only back handling reads it).
package br.com.dormerix.zonaazul.activity

/*
        confirmSheet?.setDismissEventListener(ActivationDismissListener(this, 25))
*/
