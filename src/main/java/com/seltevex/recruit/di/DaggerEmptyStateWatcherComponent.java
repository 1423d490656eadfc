/*
 * Builds EmptyStateWatcher objects from values supplied by the caller and injects one into each of
 * six list screens. The Builder collects a view-generator listener, which is required and must be
 * non-null, and two view models, which are optional. build() hands these to the private
 * constructor. Each inject call goes through a private helper that passes a newly built watcher to
 * that screen's MembersInjector. Nothing is cached, so every injected fragment gets its own
 * watcher, handler and generator. All of them share the same view models and listener held by this
 * component.
 */
package com.seltevex.recruit.di;

import com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragment;
import com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragment_MembersInjector;
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListFragment;
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListFragment_MembersInjector;
import com.seltevex.recruit.app.candidate.list.CandidateListFragment;
import com.seltevex.recruit.app.candidate.list.CandidateListFragment_MembersInjector;
import com.seltevex.recruit.app.dashboard.livelist.DashboardLiveList;
import com.seltevex.recruit.app.dashboard.livelist.DashboardLiveList_MembersInjector;
import com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListFragment;
import com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListFragment_MembersInjector;
import com.seltevex.recruit.app.livesession.list.LiveSessionListFragment;
import com.seltevex.recruit.app.livesession.list.LiveSessionListFragment_MembersInjector;
import com.seltevex.recruit.base.BaseViewModel;
import com.seltevex.recruit.base.emptystates.EmptyStateHandler;
import com.seltevex.recruit.base.emptystates.EmptyStateViewGenerator;
import com.seltevex.recruit.base.emptystates.EmptyStateWatcher;
import com.seltevex.recruit.base.list.BaseListViewModel;

import dagger.internal.Preconditions;

public final class DaggerEmptyStateWatcherComponent implements EmptyStateWatcherComponent {
  /**
   * May be null, because the builder setter accepts null and build() checks only the listener.
   */
  private final BaseViewModel<?> baseViewModel;

  /**
   * May be null as well; it is passed to EmptyStateHandler as given, alongside baseViewModel.
   */
  private final BaseListViewModel<?, ?> baseListViewModel;

  private final EmptyStateViewGenerator.OnViewGeneratedListener viewGeneratorListener;

  /**
   * Parameter order differs from field order: listener first, then the two view models, matching
   * the call in Builder.build().
   */
  private DaggerEmptyStateWatcherComponent(EmptyStateViewGenerator.OnViewGeneratedListener viewGeneratorListenerParam, BaseViewModel<?> baseViewModelParam, BaseListViewModel<?, ?> baseListViewModelParam) {
    this.baseViewModel = baseViewModelParam;
    this.baseListViewModel = baseListViewModelParam;
    this.viewGeneratorListener = viewGeneratorListenerParam;
  }

  public static EmptyStateWatcherComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new handler is created on every call and wraps both view models, either of which may be
   * null.
   */
  private EmptyStateHandler getEmptyStateHandler() {
    return new EmptyStateHandler(baseViewModel, baseListViewModel);
  }

  private EmptyStateViewGenerator getEmptyStateViewGenerator() {
    return new EmptyStateViewGenerator(viewGeneratorListener);
  }

  /**
   * Creates the handler first and then the generator, each new per call, so two injected screens
   * never share a watcher.
   */
  private EmptyStateWatcher getEmptyStateWatcher() {
    return new EmptyStateWatcher(getEmptyStateHandler(), getEmptyStateViewGenerator());
  }

  @Override
  public void inject(LiveSessionListFragment injectTarget) {
    injectLiveSessionListFragment(injectTarget);
  }

  /**
   * The helper returns the instance, but inject discards it; only the field injection matters.
   */
  private LiveSessionListFragment injectLiveSessionListFragment(LiveSessionListFragment instance) {
    LiveSessionListFragment_MembersInjector.injectMEmptyStateWatcher(instance, getEmptyStateWatcher());
    return instance;
  }

  @Override
  public void inject(EvaluationCandidateListFragment injectTarget) {
    injectEvaluationCandidateListFragment(injectTarget);
  }

  private EvaluationCandidateListFragment injectEvaluationCandidateListFragment(
      EvaluationCandidateListFragment instance) {
    EvaluationCandidateListFragment_MembersInjector.injectMEmptyStateWatcher(instance, getEmptyStateWatcher());
    return instance;
  }

  @Override
  public void inject(AssessmentCandidateListFragment injectTarget) {
    injectAssessmentCandidateListFragment(injectTarget);
  }

  private AssessmentCandidateListFragment injectAssessmentCandidateListFragment(
      AssessmentCandidateListFragment instance) {
    AssessmentCandidateListFragment_MembersInjector.injectMEmptyStateWatcher(instance, getEmptyStateWatcher());
    return instance;
  }

  @Override
  public void inject(AssessmentListFragment injectTarget) {
    injectAssessmentListFragment(injectTarget);
  }

  private AssessmentListFragment injectAssessmentListFragment(AssessmentListFragment instance) {
    AssessmentListFragment_MembersInjector.injectMEmptyStateWatcher(instance, getEmptyStateWatcher());
    return instance;
  }

  @Override
  public void inject(CandidateListFragment injectTarget) {
    injectCandidateListFragment(injectTarget);
  }

  private CandidateListFragment injectCandidateListFragment(CandidateListFragment instance) {
    CandidateListFragment_MembersInjector.injectMEmptyStateWatcher(instance, getEmptyStateWatcher());
    return instance;
  }

  @Override
  public void inject(DashboardLiveList injectTarget) {
    injectDashboardLiveList(injectTarget);
  }

  private DashboardLiveList injectDashboardLiveList(DashboardLiveList instance) {
    DashboardLiveList_MembersInjector.injectMEmptyStateWatcher(instance, getEmptyStateWatcher());
    return instance;
  }

  /**
   * Fields stay null until their setter runs; calling a setter twice keeps the last value.
   */
  public static final class Builder implements EmptyStateWatcherComponent.Builder {
    private EmptyStateViewGenerator.OnViewGeneratedListener viewGeneratorListener;

    private BaseViewModel<?> baseViewModel;

    private BaseListViewModel<?, ?> baseListViewModel;

    private Builder() {}

    @Override
    public DaggerEmptyStateWatcherComponent.Builder viewGeneratorListener(
        EmptyStateViewGenerator.OnViewGeneratedListener viewGeneratorListener) {
      // Null fails here at once with a NullPointerException, before build() is reached.
      this.viewGeneratorListener = Preconditions.checkNotNull(viewGeneratorListener);
      return this;
    }

    @Override
    public DaggerEmptyStateWatcherComponent.Builder baseViewModel(BaseViewModel<?> baseViewModel) {
      // No null check: a null or unset view model reaches EmptyStateHandler unchanged.
      this.baseViewModel = baseViewModel;
      return this;
    }

    @Override
    public DaggerEmptyStateWatcherComponent.Builder baseListViewModel(
        BaseListViewModel<?, ?> baseListViewModel) {
      // Same as baseViewModel, with no null check; leaving it unset is allowed.
      this.baseListViewModel = baseListViewModel;
      return this;
    }

    @Override
    public EmptyStateWatcherComponent build() {
      // Throws IllegalStateException if viewGeneratorListener was never called; the two view
      // models are not required.
      Preconditions.checkBuilderRequirement(viewGeneratorListener, EmptyStateViewGenerator.OnViewGeneratedListener.class);
      return new DaggerEmptyStateWatcherComponent(viewGeneratorListener, baseViewModel, baseListViewModel);
    }
  }
}
