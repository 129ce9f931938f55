/*
 * Shows a single title: onCreate copies the "title" argument into a public field, and onCreateView
 * inflates frag_base and writes that text into its tv_title view.
 */
package app.plant.identification.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.plant.identification.R;

public class BaseFragment extends Fragment {

    public String title;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the field is filled by the time the view is built.
        title = getArguments().getString("title");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.frag_base, null);
        TextView textView = root.findViewById(R.id.tv_title);
        textView.setText(title);
        return root;
    }
}
