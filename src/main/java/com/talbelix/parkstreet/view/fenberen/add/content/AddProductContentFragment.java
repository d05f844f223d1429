package com.talbelix.parkstreet.view.fenberen.add.content;

import androidx.fragment.app.Fragment;

/**
 * Product content step of the FenbeRen add flow. DialogClickHandler's kind 4 goes back through
 * this fragment's host activity; no other file of the flow shows its content.
 */
public class AddProductContentFragment extends Fragment {
}
