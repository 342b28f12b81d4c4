/*
 * Shows the solution, cause and symptom texts of one OBD entry, read from the "OBD Fragment"
 * argument, and reads any of them aloud when its speaker icon is tapped. Each tap handler puts its
 * own key first in onClickHelperList, stores its text in textToSpeak and calls
 * proceedOnClickBtnSpeak. That method toggles the tapped key's flag in onClickHelperMap, swaps
 * icons through onClickIVHelperMap and starts or stops the shared TextToSpeech engine. The engine
 * is created in onCreateView, set to the device locale in onInit and shut down in onDestroyView.
 */
package com.alnoza.obdiiscanner.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.database.entities.OBD;
import com.alnoza.obdiiscanner.utils.InterstitialAdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OBDFragment extends Fragment implements TextToSpeech.OnInitListener {

    /**
     * These three keys are the entries of onClickHelperList and the keys of every helper map.
     */
    private final String KEY_SOLUTION = "SOLUTION";
    private final String KEY_CAUSE = "CAUSE";
    private final String KEY_SYMPTOM = "SYMPTOM";
    private final String COLOR_ORAGNE ="Orange";
    private final String COLOR_WHITE ="White";
    /**
     * The tap order, rebuilt on each tap: index 0 is the tapped key and indexes 1 and 2 are the
     * other two.
     */
    private List<String> onClickHelperList = new ArrayList<>();
    /**
     * The speaking flag for each key. The flags start as false in loadOnClickHelperData, and in
     * this class they change only on taps.
     */
    private  Map<String,Boolean> onClickHelperMap = new HashMap<>();
    /**
     * Maps each key to its speaker icon so that proceedOnClickBtnSpeak can work on any key without
     * branching.
     */
    private  Map<String, ImageView> onClickIVHelperMap = new HashMap<>();
    private  Map<String,String> onClickColorHelperMap = new HashMap<>();

    /**
     * Set by the tap handler just before proceedOnClickBtnSpeak reads it.
     */
    private String textToSpeak;


    private boolean isSolSpeaking, isCauseSpeaking, isSympSpeaking;
    private ImageView ivSolution, ivCause, ivSymptom;
    private TextView tvSolution, tvCause, tvSymptom;
    private FragmentManager fragmentManager;
    private String AD_UNIT_ID ;

    private OBD obdItem;

    private TextToSpeech mTextToSpeech;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The manager that holds this fragment; initViewParams later passes it to
        // InterstitialAdHelper.
        fragmentManager = getParentFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            obdItem = getArguments().getParcelable("OBD Fragment");
        }

        View view = inflater.inflate(R.layout.fragment_o_b_d, container, false);

        // initViewParams must come before showOBDDetails, which writes into the text views that it
        // looks up.
        initViewParams(view);
        initTextToSpeach();
        showOBDDetails();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTextToSpeech != null) {
            // Releases the engine; onCreateView creates a new one when the view is built again.
            mTextToSpeech.shutdown();
        }

     }

    @Override
    public void onDestroy() {
        super.onDestroy();
     }

    @Override
    public void onInit(int status) {
        // On success the device locale is applied when it is available (with or without its
        // country or variant) or its data is missing. Any other result leaves the engine's
        // language as it is.
        if (status==TextToSpeech.SUCCESS){
            int result = mTextToSpeech.isLanguageAvailable(Locale.getDefault());
            if (result >= TextToSpeech.LANG_AVAILABLE ){
                mTextToSpeech.setLanguage(Locale.getDefault());

            } else if (result == TextToSpeech.LANG_MISSING_DATA) {
                mTextToSpeech.setLanguage(Locale.getDefault());
             }
        }

    }

    private void initViewParams(View view) {


        tvSolution = view.findViewById(R.id.solution);
        tvCause = view.findViewById(R.id.cause);
        tvSymptom = view.findViewById(R.id.symptom);
        ivSolution =  view.findViewById(R.id.ivSolution);
        ivCause =  view.findViewById(R.id.ivCause);
        ivSymptom= view.findViewById(R.id.ivSymptom);

        // Uses the manager captured in onAttach, which runs before onCreateView.
        InterstitialAdHelper.setFragmentManager(fragmentManager);

        ivSolution.setOnClickListener(this::speakTheSolution);
        ivCause.setOnClickListener(this::speakTheCause);
        ivSymptom.setOnClickListener(this::speakTheSymptom);
        // This runs after the icon lookups above because it stores those ImageViews. It must also
        // run before any tap, since proceedOnClickBtnSpeak unboxes the flags from onClickHelperMap
        // and would throw on a missing entry.
        loadOnClickHelperData();

    }


    private void speakTheSolution(View view){
        onClickHelperList.clear();
        onClickHelperList.add(KEY_SOLUTION);
        onClickHelperList.add(KEY_CAUSE);
        onClickHelperList.add(KEY_SYMPTOM);
        // obdItem has to be set at this point. Without fragment arguments it stays null, and this
        // getter call would throw.
        textToSpeak = obdItem.getSol();
        proceedOnClickBtnSpeak();

    }

    private void speakTheCause(View view){
        onClickHelperList.clear();
        onClickHelperList.add(KEY_CAUSE);
        onClickHelperList.add(KEY_SOLUTION);
        onClickHelperList.add(KEY_SYMPTOM);
        textToSpeak = obdItem.getCauses();
        proceedOnClickBtnSpeak();

    }

    private void speakTheSymptom(View view){
        onClickHelperList.clear();
        onClickHelperList.add(KEY_SYMPTOM);
        onClickHelperList.add(KEY_CAUSE);
        onClickHelperList.add(KEY_SOLUTION);
        textToSpeak = obdItem.getSymptom();
        proceedOnClickBtnSpeak();

    }

    private void loadOnClickHelperData(){

        onClickHelperMap.put(KEY_SOLUTION,false);
        onClickHelperMap.put(KEY_CAUSE,false);
        onClickHelperMap.put(KEY_SYMPTOM,false);

        onClickColorHelperMap.put(KEY_SOLUTION,COLOR_WHITE);
        onClickColorHelperMap.put(KEY_CAUSE,COLOR_ORAGNE);
        onClickColorHelperMap.put(KEY_SYMPTOM,COLOR_WHITE);

        onClickIVHelperMap.put(KEY_SOLUTION,ivSolution);
        onClickIVHelperMap.put(KEY_CAUSE,ivCause);
        onClickIVHelperMap.put(KEY_SYMPTOM,ivSymptom);

    }


    private void speak(String action){
        if (action.equals(KEY_SOLUTION)) {
            if (isSolSpeaking) {
                stopTextToSpeech();
                ivSolution.setBackgroundResource(R.drawable.speaker_icon);
                isSolSpeaking = false;
            } else {
                stopTextToSpeech();
                speakOutTheText(obdItem.getSol());
                ivSolution.setBackgroundResource(R.drawable.cross_speaker_icon);
                isSolSpeaking = true;
                if (isCauseSpeaking) {
                    ivCause.setBackgroundResource(R.drawable.speaker_icon_orange);
                    isCauseSpeaking = false;
                } else if (isSympSpeaking) {
                    ivSymptom.setBackgroundResource(R.drawable.speaker_icon);
                    isSympSpeaking = false;
                }
            }
        } else if (action.equals(KEY_CAUSE)) {
            if (isCauseSpeaking) {
                stopTextToSpeech();
                ivCause.setBackgroundResource(R.drawable.speaker_icon_orange);
                isCauseSpeaking = false;
            } else {
                stopTextToSpeech();
                speakOutTheText(obdItem.getCauses());
                ivCause.setBackgroundResource(R.drawable.cross_speaker_icon_orange);
                isCauseSpeaking = true;
                if (isSolSpeaking) {
                    ivSolution.setBackgroundResource(R.drawable.speaker_icon);
                    isSolSpeaking = false;
                } else if (isSympSpeaking) {
                    ivSymptom.setBackgroundResource(R.drawable.speaker_icon);
                    isSympSpeaking = false;
                }
            }
        } else if (action.equals(KEY_SYMPTOM)) {
            if (isSympSpeaking) {
                stopTextToSpeech();
                ivSymptom.setBackgroundResource(R.drawable.speaker_icon);
                isSympSpeaking = false;
            } else {
                stopTextToSpeech();
                speakOutTheText(obdItem.getSymptom());
                ivSymptom.setBackgroundResource(R.drawable.cross_speaker_icon);
                isSympSpeaking = true;
                if (isCauseSpeaking) {
                    ivCause.setBackgroundResource(R.drawable.speaker_icon_orange);
                    isCauseSpeaking = false;
                } else if (isSolSpeaking) {
                    ivSolution.setBackgroundResource(R.drawable.speaker_icon);
                    isSolSpeaking = false;
                }
            }
        }
    }

    private void proceedOnClickBtnSpeak(){

        // The list always holds exactly three keys here, because each tap handler clears it and
        // adds all three.
        String first = onClickHelperList.get(0);
        String second = onClickHelperList.get(1);
        String third = onClickHelperList.get(2);

        ImageView firstIv = onClickIVHelperMap.get(first);
        ImageView secondIv = onClickIVHelperMap.get(second);
        ImageView thirdIv = onClickIVHelperMap.get(third);

        // Stop case: the tapped key is already speaking, so speech ends and only its icon and flag
        // are reset.
        if (onClickHelperMap.get(first)){

            stopTextToSpeech();
            firstIv.setBackgroundResource(R.drawable.speaker_icon_orange);
            onClickHelperMap.put(first,false);


        }else{

            // Start case. Example: tapping cause while solution is speaking gives the list [CAUSE,
            // SOLUTION, SYMPTOM]. CAUSE is false, so the solution speech is stopped, the cause
            // text is spoken, ivCause gets the crossed icon and CAUSE becomes true. Then SOLUTION
            // is found true, and its icon and flag are reset.
            stopTextToSpeech();
            Log.d("track","proceedOnClickBtnSpeak: "+textToSpeak);
            speakOutTheText(textToSpeak);
            firstIv.setBackgroundResource(R.drawable.cross_speaker_icon_orange);
            onClickHelperMap.put(first,true);

            // Every start sets one flag and clears whichever other one was set, so at most one
            // flag is ever true and checking the second and third keys with else-if is enough.
            if (onClickHelperMap.get(second)){

                secondIv.setBackgroundResource(R.drawable.speaker_icon_orange);
                onClickHelperMap.put(second,false);

            }else if (onClickHelperMap.get(third)){

                thirdIv.setBackgroundResource(R.drawable.speaker_icon_orange);
                onClickHelperMap.put(third,false);
            }

        }

    }

    private void initTextToSpeach() {

        try {
            // The engine is usable only after onInit reports SUCCESS; until then speak calls on it
            // do not play.
            mTextToSpeech = new TextToSpeech(getContext(), this);

        }catch (ActivityNotFoundException e){
            e.printStackTrace();
            // If construction throws, mTextToSpeech stays null, and speakOutTheText and
            // stopTextToSpeech then do nothing because of their null checks.
            Toast.makeText(requireActivity(), "Oops! The function is not available in your device.", Toast.LENGTH_SHORT).show();
        }

    }


    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                        mTextToSpeech = new TextToSpeech(getContext(),OBDFragment.this);
                   } else {
                        Intent installTTSIntent = new Intent();
                        installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                        try{
                            startActivity(installTTSIntent);
                        }catch(android.content.ActivityNotFoundException ae)
                        {
                            Toast.makeText(requireActivity(),"Failed to install TTS data",Toast.LENGTH_SHORT).show();

                        }

                    }
                }
            }
    );

    private void speakOutTheText(String text){
        if (mTextToSpeech != null){
            // QUEUE_FLUSH drops whatever is playing or queued, so a new tap never waits behind
            // earlier text. The params and utterance id are both passed as null.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null,null);
        }

    }

    private void stopTextToSpeech(){
        if (mTextToSpeech != null){
            mTextToSpeech.stop();
        }

    }

    private void showOBDDetails(){
        // With no argument entry, the three text views keep their layout contents.
        if (obdItem !=null){
            tvSolution.setText(obdItem.getSol());
            tvCause.setText(obdItem.getCauses());
            tvSymptom.setText(obdItem.getSymptom());
        }
    }



}
