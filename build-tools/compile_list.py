#!/usr/bin/env python3
"""Finds the files of a module that compile now and writes the ones that don't as the compile list of its pom.xml.

Usage (from the project's root, after `mvn -B verify` has built the modules it uses):
    python3 build-tools/compile_list.py 001_com [more files to leave out ...]

javac runs over all of the module's sources (and its generated R) with no source path; the files with
errors are dropped and javac runs again, until none fails. What is left reaches no file left out. The
files left out are written between <excludes> and </excludes> of the module's maven-compiler-plugin, whole
folders as one pattern. The Kotlin plugin takes no excludes: its <sourceDirs> name the .kt files that compile.
"""
import collections, glob, os, re, shutil, subprocess, sys, tempfile

# javac itself crashes on these (a class that stands in android-all under the same binary name)
CRASHES = {'android/content/pm/IPackageStatsObserver$Stub.java'}
# another version of a nested class that its outer file declares too (same binary name: "duplicate class")
DUPLICATES = {'com/tencent/gamejoy/ui/setting/SettingActivity$ListAlertItem.java',
              'com/tencent/qqgame/chatgame/ui/widget/QMiToast$Builder.java'}
# another version of a class that the program has under another name: one copy is built
COPIES = {'com/tencent/gamejoy/chat/ui/adapter/SessionItemClickListener.java'}


# the Kotlin compiler the build's kotlin-maven-plugin uses, and what it needs to run
KOTLINC = ['org.jetbrains.kotlin:kotlin-compiler:1.3.72', 'org.jetbrains.kotlin:kotlin-stdlib:1.3.72',
           'org.jetbrains.kotlin:kotlin-reflect:1.3.72', 'org.jetbrains.kotlin:kotlin-script-runtime:1.3.72',
           'org.jetbrains.intellij.deps:trove4j:1.0.20181211', 'org.jetbrains:annotations:13.0']


def kotlin_compiler():
    jars = []
    for coordinates in KOTLINC:
        group, artifact, version = coordinates.split(':')
        jar = os.path.expanduser('~/.m2/repository/%s/%s/%s/%s-%s.jar' % (group.replace('.', '/'), artifact, version, artifact, version))
        if not os.path.exists(jar):
            subprocess.run(['mvn', '-B', '-q', 'dependency:get', '-Dartifact=' + coordinates], check=True)
        jars.append(jar)
    return os.pathsep.join(jars)

# the reactor's own modules: their output in this checkout, not the copy installed in the local repository
MODULES = {'android-aar-classes': 'android-aar-classes/target/classes', 'stubs': 'stubs/target/classes',
           'apklibs': 'apklibs/target/apklibs-1.0.jar',
           'wire1-runtime-relocated': 'wire1-runtime-relocated/target/wire1-runtime-relocated-1.0.jar',
           'gamejoy': '001_com/target/classes'}


def classpath(module):
    out = os.path.join(tempfile.mkdtemp(), 'cp.txt')
    subprocess.run(['mvn', '-B', '-q', '-o', '-pl', module, 'dependency:build-classpath',
                    '-DincludeScope=compile', '-Dmdep.outputFile=' + out], check=True)
    own = re.compile(r'.*/com/tencent/gamejoy/([^/]+)/1\.0/[^/]+\.jar$')
    return os.pathsep.join(os.path.abspath(MODULES[own.match(e).group(1)]) if own.match(e) else e
                           for e in open(out).read().strip().split(os.pathsep))


def java_files(root, ending='.java'):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(ending):
                yield os.path.relpath(os.path.join(d, f), root)


def closure(src, gen, cp, skip):
    files = {f for f in java_files(src) if f not in skip}
    extra = [os.path.join(gen, f) for f in java_files(gen)] if os.path.isdir(gen) else []
    work = tempfile.mkdtemp()
    while True:
        with open(os.path.join(work, 'args'), 'w') as a:
            a.write('\n'.join(sorted(files) + extra))
        p = subprocess.run(['javac', '--release', '8', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                            '-implicit:none', '-d', os.path.join(work, 'out'), '-cp', cp,
                            '@' + os.path.join(work, 'args')], cwd=src, capture_output=True, text=True)
        for crash_report in glob.glob(os.path.join(src, 'javac.*.args')):
            os.remove(crash_report)
        bad = {m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', p.stderr, re.M)}
        print('java: %d files, %d fail' % (len(files), len(bad & files)), flush=True)
        if not bad & files:
            if p.returncode:
                sys.exit(p.stderr[-4000:])
            return files
        files -= bad


def kotlin_closure(src, gen, cp, java):
    """The .kt files that compile against the Java files of the list; returns them and their classes' folder."""
    files = set(java_files(src, '.kt'))
    work = tempfile.mkdtemp()
    roots = os.path.join(work, 'java')
    for f in java:
        os.makedirs(os.path.join(roots, os.path.dirname(f)), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(src, f)), os.path.join(roots, f))
    compiler = kotlin_compiler()
    while files:
        out = os.path.join(work, 'out')
        shutil.rmtree(out, ignore_errors=True)
        p = subprocess.run(['java', '-Xmx3g', '-cp', compiler, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                            '-no-reflect', '-jvm-target', '1.8', '-language-version', '1.2', '-api-version', '1.2',
                            '-Xskip-metadata-version-check', '-Xjava-source-roots=%s,%s' % (roots, gen), '-cp', cp,
                            '-d', out] + sorted(files), cwd=src, capture_output=True, text=True)
        bad = {m.group(1) for m in re.finditer(r'^(\S+\.kt):\d+:\d+: error', p.stderr, re.M)}
        print('kotlin: %d files, %d fail' % (len(files), len(bad & files)), flush=True)
        if not bad & files:
            if p.returncode:
                sys.exit(p.stderr[-4000:])
            return files, out
        files -= bad
    return files, None


def patterns(src, files):
    per_dir = collections.defaultdict(set)
    for f in java_files(src):
        per_dir[os.path.dirname(f)].add(f)
    full = {d for d, fs in per_dir.items() if fs <= files}
    def whole_tree(d):
        return all(k in full for k in per_dir if k == d or k.startswith(d + '/'))
    out = set()
    for d in full:
        if not whole_tree(d):
            out.add(d + '/*.java')
            continue
        while os.path.dirname(d) and whole_tree(os.path.dirname(d)):
            d = os.path.dirname(d)
        out.add(d + '/**/*.java')
    out |= {f for f in files if os.path.dirname(f) not in full}
    return sorted(out)


def main():
    module = sys.argv[1]
    src = os.path.join(module, 'src', 'main', 'java')
    gen = os.path.abspath(os.path.join(module, 'target', 'generated-sources', 'r'))
    cp = classpath(module)
    skip = CRASHES | DUPLICATES | COPIES | set(sys.argv[2:])
    # Java and Kotlin files may use each other: start from every file (the first Kotlin pass sees all the Java) and
    # drop what fails on either side until neither changes, so that files which need each other come in together
    files, kotlin = {f for f in java_files(src) if f not in skip}, set()
    while True:
        new_kotlin, classes = kotlin_closure(src, gen, cp, files)
        new_files = closure(src, gen, cp + os.pathsep + classes, skip) if classes else files
        if new_kotlin == kotlin and new_files == files:
            break
        kotlin, files = new_kotlin, new_files
    pom = os.path.join(module, 'pom.xml')
    text = open(pom).read()
    block = ''.join('            <exclude>%s</exclude>\n' % p for p in patterns(src, set(java_files(src)) - files))
    text = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), text, count=1, flags=re.S)
    block = ''.join('              <sourceDir>${project.basedir}/src/main/java/%s</sourceDir>\n' % f for f in sorted(kotlin))
    text = re.sub(r'(<sourceDirs>\n).*?(\s*</sourceDirs>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), text, count=1, flags=re.S)
    open(pom, 'w').write(text)
    print('%s: %d of %d .java and %d of %d .kt files compile' % (module, len(files), sum(1 for _ in java_files(src)),
          len(kotlin), sum(1 for _ in java_files(src, '.kt'))))


if __name__ == '__main__':
    main()
