/*
 * Shows a screen where the signed-in employee files a suggestion or complaint and can browse
 * earlier entries in a full-screen dialog. onViewCreated loads the user id and name from shared
 * preferences into fields that both Retrofit calls later send. The radio buttons keep type current
 * for the submit request. Submitting checks three fields, posts them with a progress overlay, and
 * on success pops this fragment off the back stack. Opening the list inflates the dialog binding
 * first, then fetches asynchronously and attaches an adapter when rows arrive.
 */
package com.jaldevan.making.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.jaldevan.ClassGlobal
import com.jaldevan.R
import com.jaldevan.databinding.CustomDialogSuggetionBinding
import com.jaldevan.databinding.FragmentSuggestionBinding
import com.jaldevan.making.adapter.SuggestionAdapterList
import com.jaldevan.model.BaseRetroResponse
import com.jaldevan.model.Suggestion
import com.jaldevan.utils.ClassConnectionDetector
import com.jaldevan.utils.MyRetrofit

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentSuggestion : Fragment(), OnClickListener {
    /**
     * Assigned in onCreateView, so every use must come after the view exists.
     */
    private lateinit var binding: FragmentSuggestionBinding
    /**
     * Assigned only when the list dialog opens; the list callback writes into it, so it must be
     * inflated before that call is made.
     */
    private lateinit var bindingSuggestion: CustomDialogSuggetionBinding
    private var adapterList: SuggestionAdapterList? = null
    var userId = ""
    var userName = ""
    /**
     * Starts as "Suggestion" and changes only through radio clicks in onClick.
     */
    var type = "Suggestion"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().findViewById<TextView>(R.id.tv_logo).run {
            visibility = View.VISIBLE
            text = "Employee Suggestion"
        }

        // When the fragment has no activity, userId and userName stay empty strings.
        val sp = activity?.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE)
        if (sp != null) {
            userId = sp.getString("user_id", "").toString()
            userName = sp.getString("user_name", "").toString()
        }
        // Pre-fills the name field, which submission validates as non-empty.
        binding.etEmployeeName.setText(userName)


        binding.tvSubmit.setOnClickListener(this)
        binding.tvSuggestionList.setOnClickListener(this)
        binding.radioSuggestion.setOnClickListener(this)
        binding.radioComplaint.setOnClickListener(this)

        binding.radioSuggestion.isChecked
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSubmit -> {
                // The checks run in order and stop at the first empty field, so only one error
                // dialog appears per tap.
                if (binding.etEmployeeName.text.toString().length == 0) {
                    ClassGlobal.showErrorDialog(
                        activity, "Please insert employee Name..!", null
                    )
                } else if (binding.etTitle.text.toString().isEmpty()) {
                    ClassGlobal.showErrorDialog(
                        activity, "Please insert title..!", null
                    )
                } else if (binding.etDescription.text.toString().isEmpty()) {
                    ClassGlobal.showErrorDialog(
                        activity, "Please insert description..!", null
                    )
                } else if (ClassConnectionDetector(activity).isConnectingToInternet()) {
                    submitEmployeeSuggestion()
                }
            }

            R.id.tvSuggestionList -> {
                showSuggestionListDialog()
            }

            // type changes only when the click leaves the button checked, and it keeps that value
            // until the other radio is clicked.
            R.id.radioSuggestion -> {
                if (binding.radioSuggestion.isChecked) {
                    type = "Suggestion"
                }
            }

            R.id.radioComplaint -> {
                if (binding.radioComplaint.isChecked) {
                    type = "Complaint"
                }
            }
        }
    }

    private fun showSuggestionListDialog() {
        val layoutInflater = LayoutInflater.from(activity)
        bindingSuggestion = DataBindingUtil.inflate(
            layoutInflater, R.layout.custom_dialog_suggetion, null, false
        )
        // The request is queued before the dialog is built; its callback fills rvSuggestions on
        // the binding inflated just above.
        getSuggestionList()

        val builder = AlertDialog.Builder(
            activity, R.style.myFullscreenAlertDialogStyle
        )
        builder.setView(bindingSuggestion.root)
        // With cancel disabled, back presses and outside taps do not close the dialog; only
        // tvClose dismisses it.
        builder.setCancelable(false)
        val dialog = builder.create()
        bindingSuggestion.tvClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun getSuggestionList() {
        val hashMap = HashMap<String, String>()
        // The list is filtered only by the stored userId, which is empty if preferences held none.
        hashMap["userId"] = userId

        val call = MyRetrofit.getRetrofitAPI().getSuggestionList(hashMap)
        call.enqueue(object : Callback<BaseRetroResponse<ArrayList<Suggestion>>> {
            override fun onResponse(
                call: Call<BaseRetroResponse<ArrayList<Suggestion>>>,
                response: Response<BaseRetroResponse<ArrayList<Suggestion>>>
            ) {
                // status must be exactly true. A null body also lands in the warning branch, with
                // a null message.
                if (response.body() != null && response.body()?.status == true) {
                    val result = response.body()?.result
                    if (result != null && result.size > 0) {
                        // Each time the list is opened, the rows go into a new adapter built from
                        // the fresh result list.
                        adapterList = SuggestionAdapterList(result)
                        bindingSuggestion.rvSuggestions.adapter = adapterList
                    } else {
                        result?.clear()
                        // An empty list shows no rows, not those of an earlier opening.
                        bindingSuggestion.rvSuggestions.adapter = null
                    }
                } else {
                    ClassGlobal.showWarningDialog(
                        activity, response.body()?.message, null
                    )
                }
            }

            override fun onFailure(
                call: Call<BaseRetroResponse<ArrayList<Suggestion>>>, t: Throwable
            ) {
                // Called for transport failures and for responses that could not be converted into
                // the expected type.
                ClassGlobal.showResponseError(activity, t, null)
            }
        })
    }

    private fun submitEmployeeSuggestion() {
        // The overlay is shown before the call is queued, and both callbacks hide it again.
        showProgress(true)
        val hashMap = HashMap<String, String>()
        hashMap["userId"] = userId
        // Title and description are read at submit time, so any edits up to the tap are included.
        hashMap["title"] = binding.etTitle.text.toString()
        hashMap["description"] = binding.etDescription.text.toString()
        hashMap["type"] = type

        val call = MyRetrofit.getRetrofitAPI().submitEmployeeSuggestion(hashMap)
        call.enqueue(object : Callback<BaseRetroResponse<String>> {
            override fun onResponse(
                call: Call<BaseRetroResponse<String>>, response: Response<BaseRetroResponse<String>>
            ) {
                // The overlay is hidden before any result dialog, whether the submission succeeded
                // or not.
                showProgress(false)
                if (response.body() != null && response.body()?.status == true) {
                    ClassGlobal.showTourSuccessDialog(
                        activity, response.body()?.message
                    ) {
                        // Runs from the success dialog's callback and leaves this screen by
                        // popping the fragment back stack.
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    ClassGlobal.hideKeyboard(activity)
                } else {
                    ClassGlobal.showWarningDialog(
                        activity, response.body()?.message, null
                    )
                }
            }

            override fun onFailure(call: Call<BaseRetroResponse<String>>, t: Throwable) {
                showProgress(false)
                ClassGlobal.showResponseError(activity, t, null)
            }
        })
    }

    private fun showProgress(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.llPb.visibility = if (show) View.VISIBLE else View.GONE
    }
}
