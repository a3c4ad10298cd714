// Stand-in for com.hanks.passcodeview.PasscodeView (TODO)
package com.hanks.passcodeview;

public class PasscodeView {
}
