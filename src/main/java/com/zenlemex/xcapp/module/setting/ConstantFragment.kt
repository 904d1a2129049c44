/*
 * Lets the user view and edit the server addresses kept in the MMKV store held by AddressConfig,
 * then either save them or reset them to the ApiConfig defaults. init and initView fill the same
 * fields from storage, fall back to ApiConfig values or a fixed web address, and then attach
 * AddressSyncWatcher to the base field. While the base address is edited, the watcher rewrites the
 * login, home, platform and file fields that start with the old base, so their paths carry over to
 * the new base. Edits are written to storage only by confirm, which then navigates up; recover
 * writes the defaults to storage at once.
 */
package com.zenlemex.xcapp.module.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import app.common.AppContext
import app.common.ext.initToolbar
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.common.config.ApiConfig
import app.network.AddressConfig
import com.zenlemex.xcapp.databinding.FragmentConstantBinding
import com.google.android.material.textfield.TextInputEditText

/**
 * Every view is found by id through requireView(), so these methods must run only after the
 * fragment's view exists.
 */
class ConstantFragment : BaseFragment<FragmentConstantBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.fragment_constant, null)
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_constant
    }

    override fun init(savedInstanceState: Bundle?) {
        val toolbar: CenterTitleToolbar = requireView().findViewById(R.id.toolbar)
        // The back action navigates up only when nav() returns a controller; otherwise it does
        // nothing.
        toolbar.initToolbar(mContext, "地址配置") {
            val nav = nav()
            nav?.navigateUp()
        }

        run {
            val text: EditText = requireView().findViewById(R.id.etBaseAddress)
            // A stored "baseAddress" string takes priority, and ApiConfig.baseAddress is used only
            // when decodeString returns null for that key.
            text.setText(AddressConfig.mmkv.decodeString("baseAddress") ?: ApiConfig.baseAddress)
        }

        // These four values come from AddressConfig methods rather than from direct key reads,
        // unlike the base and web fields.
        requireView().findViewById<TextInputEditText>(R.id.etLoginAddress).setText(AddressConfig.loginAddress())
        requireView().findViewById<TextInputEditText>(R.id.etHomeAddress).setText(AddressConfig.homeAddress())
        requireView().findViewById<TextInputEditText>(R.id.etPlatformAddress).setText(AddressConfig.platformAddress())
        requireView().findViewById<TextInputEditText>(R.id.etFileAddress).setText(AddressConfig.fileAddress())

        run {
            val text: EditText = requireView().findViewById(R.id.etWebAddress)
            text.setText(AddressConfig.mmkv.decodeString("webAddress") ?: "http://service.example:56101/mobile_app/")
        }
        // decodeBool defaults to false, so the switch starts off until a value has been saved.
        requireView().findViewById<Switch>(R.id.switchWeb).isChecked =
            AddressConfig.mmkv.decodeBool("useWebAddress", false)

        // The watcher is attached after all the setText calls above, so filling the fields does
        // not trigger the prefix sync.
        requireView().findViewById<TextInputEditText>(R.id.etBaseAddress)
            .addTextChangedListener(AddressSyncWatcher())
    }

    // Replaces the previous base address at the start of the other address fields with the new one.
    private inner class AddressSyncWatcher : TextWatcher {
        /**
         * Holds the whole base text captured just before each edit. afterTextChanged treats it as
         * the prefix to swap out of the other fields.
         */
        private var beforeText = ""
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeText = s?.toString() ?: ""
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no-op
        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            var suffix = requireView().findViewById<TextInputEditText>(R.id.etLoginAddress).text.toString()
                .let { if (it.startsWith(beforeText)) it.removePrefix(beforeText) else "" }
            // A field that held exactly the old base, or does not start with it, leaves an empty
            // remainder, so it is left unchanged rather than set to the bare new base.
            if (suffix.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.etLoginAddress).setText(s.toString() + suffix)
            }
            // Each field is checked against the old base on its own, so a field with a different
            // prefix keeps its text while the others are rewritten. These setText calls do not
            // re-enter the watcher because it is attached only to the base field.
            suffix = requireView().findViewById<TextInputEditText>(R.id.etHomeAddress).text.toString()
                .let { if (it.startsWith(beforeText)) it.removePrefix(beforeText) else "" }
            if (suffix.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.etHomeAddress).setText(s.toString() + suffix)
            }
            suffix = requireView().findViewById<TextInputEditText>(R.id.etPlatformAddress).text.toString()
                .let { if (it.startsWith(beforeText)) it.removePrefix(beforeText) else "" }
            if (suffix.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.etPlatformAddress).setText(s.toString() + suffix)
            }
            suffix = requireView().findViewById<TextInputEditText>(R.id.etFileAddress).text.toString()
                .let { if (it.startsWith(beforeText)) it.removePrefix(beforeText) else "" }
            if (suffix.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.etFileAddress).setText(s.toString() + suffix)
            }
        }
    }

    /**
     * Fills the fields with the same storage reads and fallbacks as init, and attaches a new
     * AddressSyncWatcher to the base field.
     */
    override fun initView() {
        val toolbar: CenterTitleToolbar = requireView().findViewById(R.id.toolbar)
        toolbar.initToolbar(mContext, "地址配置") {
            val nav = nav()
            nav?.navigateUp()
        }

        run {
            val text: EditText = requireView().findViewById(R.id.etBaseAddress)
            text.setText(AddressConfig.mmkv.decodeString("baseAddress") ?: ApiConfig.baseAddress)
        }

        requireView().findViewById<TextInputEditText>(R.id.etLoginAddress).setText(AddressConfig.loginAddress())
        requireView().findViewById<TextInputEditText>(R.id.etHomeAddress).setText(AddressConfig.homeAddress())
        requireView().findViewById<TextInputEditText>(R.id.etPlatformAddress).setText(AddressConfig.platformAddress())
        requireView().findViewById<TextInputEditText>(R.id.etFileAddress).setText(AddressConfig.fileAddress())

        run {
            val text: EditText = requireView().findViewById(R.id.etWebAddress)
            text.setText(AddressConfig.mmkv.decodeString("webAddress") ?: "http://service.example:56101/mobile_app/")
        }
        requireView().findViewById<Switch>(R.id.switchWeb).isChecked =
            AddressConfig.mmkv.decodeBool("useWebAddress", false)

        requireView().findViewById<TextInputEditText>(R.id.etBaseAddress)
            .addTextChangedListener(AddressSyncWatcher())
    }

    override fun onClick() {
        // A single handler serves both buttons and branches on the id of the clicked view.
        clickNoRepeat(
            requireView().findViewById<TextView>(R.id.tvConstantConfirm),
            requireView().findViewById<TextView>(R.id.tvConstantRecover)
        ) {
            when (it.id) {
                // Every field is written exactly as typed, empty strings included. All the writes
                // happen before navigateUp, so the store is complete when the previous screen
                // resumes.
                R.id.tvConstantConfirm -> {
                    val base = requireView().findViewById<TextInputEditText>(R.id.etBaseAddress).text.toString()
                    AddressConfig.mmkv.encode("baseAddress", base)

                    val login = requireView().findViewById<TextInputEditText>(R.id.etLoginAddress).text.toString()
                    AddressConfig.mmkv.encode("loginAddress", login)

                    val home = requireView().findViewById<TextInputEditText>(R.id.etHomeAddress).text.toString()
                    AddressConfig.mmkv.encode("homeAddress", home)

                    val platform = requireView().findViewById<TextInputEditText>(R.id.etPlatformAddress).text.toString()
                    AddressConfig.mmkv.encode("platformAddress", platform)

                    val file = requireView().findViewById<TextInputEditText>(R.id.etFileAddress).text.toString()
                    AddressConfig.mmkv.encode("fileAddress", file)

                    val web = requireView().findViewById<TextInputEditText>(R.id.etWebAddress).text.toString()
                    AddressConfig.mmkv.encode("webAddress", web)
                    // The switch state is stored under "useWebAddress", the key that init and
                    // initView read back with a false default.
                    AddressConfig.mmkv.encode(
                        "useWebAddress",
                        requireView().findViewById<Switch>(R.id.switchWeb).isChecked
                    )

                    val nav = nav()
                    nav?.navigateUp()
                }
                R.id.tvConstantRecover -> {
                    // This setText fires AddressSyncWatcher, which may rewrite the other fields.
                    // The lines below then overwrite those fields with their defaults, so the
                    // watcher's changes do not remain.
                    requireView().findViewById<TextInputEditText>(R.id.etBaseAddress).setText(ApiConfig.baseAddress)
                    requireView().findViewById<TextInputEditText>(R.id.etLoginAddress).setText(ApiConfig.loginAddress)
                    requireView().findViewById<TextInputEditText>(R.id.etHomeAddress).setText(ApiConfig.homeAddress)
                    requireView().findViewById<TextInputEditText>(R.id.etPlatformAddress).setText(ApiConfig.platformAddress)
                    requireView().findViewById<TextInputEditText>(R.id.etFileAddress).setText(ApiConfig.fileAddress)
                    requireView().findViewById<TextInputEditText>(R.id.etWebAddress)
                        .setText("http://service.example:56101/mobile_app/")
                    requireView().findViewById<Switch>(R.id.switchWeb).isChecked = false
                    // The defaults are also written to storage immediately, so recover takes
                    // effect without pressing confirm, and the screen stays open.
                    AddressConfig.mmkv.encode("baseAddress", ApiConfig.baseAddress)
                    AddressConfig.mmkv.encode("loginAddress", ApiConfig.loginAddress)
                    AddressConfig.mmkv.encode("homeAddress", ApiConfig.homeAddress)
                    AddressConfig.mmkv.encode("platformAddress", ApiConfig.platformAddress)
                    AddressConfig.mmkv.encode("fileAddress", ApiConfig.fileAddress)
                    AddressConfig.mmkv.encode("webAddress", "http://service.example:56101/mobile_app/")
                    AddressConfig.mmkv.encode("useWebAddress", false)
                }
            }
        }

    }

    /**
     * No view model is used; this screen reads and writes the store directly.
     */
    override fun initViewModel() {
        // no-op
    }

    /**
     * Nothing is observed, because the fields are filled only once, when init or initView runs.
     */
    override fun observe() {
        // no-op
    }
}
