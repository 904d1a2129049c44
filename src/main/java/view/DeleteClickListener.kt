/*
 * Handles a delete click in a VerificationView. If the field before currentIndex has text, that
 * field is re-enabled, focused and shows its cursor; otherwise the view moves back one field.
 */
package view

import android.view.View
import android.widget.EditText
import com.zenlemex.xcapp.common.customview.VerificationView

class DeleteClickListener(VerificationView: VerificationView):View.OnClickListener {
    val verificationView:VerificationView = VerificationView

    override fun onClick(v:View?){
        //获取当前索引的前一个控件
        val previous:EditText = verificationView.getChildAt(verificationView.currentIndex - 1) as EditText
        //判断控件内容是否为空
        if ((previous.text.length > 0)) {
            previous.setEnabled(true)
            //使用前一个控件获取焦点
            verificationView.focusEditText(previous)
            previous.setCursorVisible(true)
        } else {
            //移动到前一个控件
            verificationView.moveToPrevious()
        }
    }
}
